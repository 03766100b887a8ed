/*
 * Shows 30 option chips from item_select_job, styled according to a type given at construction.
 * Types 1 and 3 to 5 use a blue selected style, 6 shows every chip selected with a delete icon and
 * no tap handling, and any other type uses orange. Tapped positions are kept in selectedPositions.
 * applyStyle reads that set on each bind so recycled views show the right state: after tapping
 * position 2 and scrolling, the view reused for position 14 gets the holder's captured defaults,
 * and position 2 regains white text when it is bound again.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;

/***
 * 选择行业时的选项
 */
public class SelectJobAdapter extends RecyclerView.Adapter<SelectJobAdapter.MyHolder> {
    private Context context;
    /**
     * The initializer 1 is always overwritten by the constructor argument.
     */
    private int type=1;
    /**
     * Positions are only ever added in this class and never removed, so a tapped chip stays
     * selected; the set makes repeated taps harmless.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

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
        // The type is fixed per adapter instance, so every row uses the same branch.
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
                applyStyle(holder, i, R.drawable.shape_blue_circle_4167ff);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap stores the position and restyles this view; bind restores the
                        // style per position.
                        selectedPositions.add(holder.getAdapterPosition());
                        holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.tvJob.setBackgroundResource(R.drawable.shape_blue_circle_4167ff);
                    }
                });
                break;
            // No click listener is set and applyStyle is not called, so the selected set has no
            // effect here.
            case 6:
                // 直接显示为选中状态并带删除图标
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvJob.setBackgroundResource(R.drawable.shape_blue_circle_4167ff);
                break;
            default:
                // Any type not listed above falls through to the orange style.
                applyStyle(holder, i, R.drawable.shape_orange_circle_ff6e41);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPositions.add(holder.getAdapterPosition());
                        holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.tvJob.setBackgroundResource(R.drawable.shape_orange_circle_ff6e41);
                    }
                });
                break;
        }


    }

    /**
     * The else branch resets text color and background to the holder's own defaults. Without it, a
     * recycled view that was selected at another position would keep white text and the colored
     * background.
     */
    private void applyStyle(MyHolder holder, int position, int selectedBackground) {
        if (selectedPositions.contains(position)) {
            holder.tvJob.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvJob.setBackgroundResource(selectedBackground);
        } else {
            holder.tvJob.setTextColor(holder.defaultTextColors);
            holder.tvJob.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        // The count is constant; the chips carry no bound data, only per-position selection.
        return 30;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The defaults are captured right after binding and before any styling, so they hold
            // the layout's own unselected look for applyStyle to restore.
            defaultTextColors = tvJob.getTextColors();
            defaultBackground = tvJob.getBackground();
        }
    }
}
