package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;

/***
 * 选择行业时的选项
 */
public class SelectJobAdapter extends RecyclerView.Adapter<SelectJobAdapter.MyHolder> {
    private Context context;
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    private int type=1;

    public SelectJobAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_job, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        // Types 1, 3, 4 and 5 turn blue on tap, 6 is shown already selected with a delete icon,
        // and any other type turns orange on tap.
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap only restyles this view; no selection is stored, so a recycled
                        // holder keeps the style at another position.
                        holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.tvJob.setBackgroundResource(R.drawable.shape_blue_circle_4167ff);
                    }
                });
                break;
            case 6:
                // 直接显示为选中状态并带删除图标
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvJob.setBackgroundResource(R.drawable.shape_blue_circle_4167ff);
                break;
            default:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.tvJob.setBackgroundResource(R.drawable.shape_orange_circle_ff6e41);
                    }
                });
                break;
        }


    }

    @Override
    public int getItemCount() {
        // The count is fixed at 30 rows with no backing data.
        return 30;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
