/*
 * Shows a fixed ten rows of item_decorator, each holding a nested three-column grid whose contents
 * come from an Image3dpAdapter. Only the nested grid is set up at bind time; the header, name,
 * job, distance and state views are bound by ButterKnife in MyHolder but not filled here, so they
 * show whatever the layout gives them.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class DecoratorAdapter extends RecyclerView.Adapter<DecoratorAdapter.MyHolder> {

    private Context context;

    public DecoratorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decorator, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A fresh Image3dpAdapter and GridLayoutManager are set on every bind, so a recycled row
        // never keeps the previous row's nested adapter.
        Image3dpAdapter image3dpAdapter = new Image3dpAdapter(context);
        holder.recImg.setLayoutManager(new GridLayoutManager(context,3));
        holder.recImg.setAdapter(image3dpAdapter);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten and does not depend on any data.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        CircleImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_destance)
        TextView tvDestance;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rec_img)
        RecyclerView recImg;

        public MyHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated MyHolder binding
            // and has to run before any of those fields is used.
            ButterKnife.bind(this, view);
        }
    }
}
