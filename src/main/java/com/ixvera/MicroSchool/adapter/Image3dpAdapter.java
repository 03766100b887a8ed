/*
 * Inflates a fixed eight copies of the item_img_3dp layout and binds nothing per row, so each row
 * shows only what the layout itself holds.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;

public class Image3dpAdapter extends RecyclerView.Adapter<Image3dpAdapter.MyHolder> {

    private Context context;

    public Image3dpAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_3dp, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and is not tied to any data.
        return 8;
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
