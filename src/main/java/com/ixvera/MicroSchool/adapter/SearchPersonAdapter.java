/*
 * Lists search-person rows from item_search_person for a fixed count of 10, without any backing
 * data. Each bind gives the row's inner RecyclerView a three-column grid with an Image3dpAdapter.
 * A tap on any row opens PersonHomeActivity. MyHolder gets its views through ButterKnife, which
 * relies on the generated MyHolder_ViewBinding.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * 搜索人界面适配器
 */
public class SearchPersonAdapter extends RecyclerView.Adapter<SearchPersonAdapter.MyHolder> {

    /**
     * Used for inflating rows, building the inner grid and starting the activity. Starting an
     * activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    private Context context;

    public SearchPersonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_person,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        // A new layout manager and adapter are created on every bind, replacing those from the
        // view's previous binding.
        holder.recImg.setLayoutManager(new GridLayoutManager(context,3));
        Image3dpAdapter adapter = new Image3dpAdapter(context);
        holder.recImg.setAdapter(adapter);
        // The intent carries no extras, so every row opens the same screen regardless of its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人主页
             context.startActivity(new Intent(context, PersonHomeActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on any list.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        CircleImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rec_img)
        RecyclerView recImg;
        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; it must run before any field is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
