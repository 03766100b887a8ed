/*
 * Inflates item_discuss_list for a fixed ten rows and binds nothing into them, so every row shows
 * the layout exactly as it is inflated.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;

public class DiscussPopAdapter extends RecyclerView.Adapter<DiscussPopAdapter.MyHolder> {
private Context context;

    public DiscussPopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discuss_list,parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is constant and does not come from any list.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

}
