/*
 * Plain RecyclerView adapter that always reports ten rows. Each row is inflated from item_my_mark,
 * and nothing is bound to it, so every row shows only the layout's static content.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;

public class MyMarkAdapter extends RecyclerView.Adapter<MyMarkAdapter.MyHolder> {
    private Context context;

    public MyMarkAdapter(Context context){
        this.context=context;
    }


    @Override
    public MyMarkAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the layout params resolve, but with attachToRoot false, because
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_mark, viewGroup, false);
        return new MyMarkAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyMarkAdapter.MyHolder myHolder, int i) {
    }

    @Override
    public int getItemCount() {
        // Fixed count, independent of any data.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        public MyHolder(View itemView) {
            super(itemView);

        }
    }
}
