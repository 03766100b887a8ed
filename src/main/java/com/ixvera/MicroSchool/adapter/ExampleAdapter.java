/*
 * Shows a fixed ten rows of item_example whose views are bound by ButterKnife in MyHolder but not
 * filled, and reports a tap on any row through a parameterless onClickListener. The callback
 * carries no position, so the host cannot tell from it which row was tapped.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.MyHolder> {
    private Context context;

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_example, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The listener field is read only when a row is tapped, so it must be set by then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick();
            }
        });
    }

    /**
     * Host callback with no arguments; every row calls the same method.
     */
    public interface onClickListener{
        void onClick();
    }

    private ExampleAdapter.onClickListener onClickListener;

    public void setOnClickListener(ExampleAdapter.onClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // Always ten rows, independent of any data.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
