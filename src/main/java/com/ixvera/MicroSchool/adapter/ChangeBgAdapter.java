/*
 * Shows a fixed grid of ten tiles for picking a background. Position 0 is an add-image tile, and
 * positions 1 to 9 are image tiles, each with a RadioButton. getItemViewType marks position 0 as
 * type 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder wires clicks by
 * holder class: tapping the add tile calls onAddPic on the registered listener, and tapping an
 * image tile flips its RadioButton.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;

public class ChangeBgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public ChangeBgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 returns 1. The rest use RecyclerView's default type 0, which
        // onCreateViewHolder maps to MyHolder.
        if (position == 0) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_img, parent, false);
            return new AddImgHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_img_view, parent, false);
            return new MyHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than position, which matches the type chosen in
        // getItemViewType.
        if (holder instanceof ChangeBgAdapter.MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap inverts the current checked state of this tile's RadioButton.
                    if (myHolder.rbtView.isChecked()) {
                        myHolder.rbtView.setChecked(false);
                    } else {
                        myHolder.rbtView.setChecked(true);
                    }
                }
            });
        } else {
            ChangeBgAdapter.AddImgHolder addImgHolder = (AddImgHolder) holder;
            addImgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on the add tile do nothing.
                    if (onClickListener != null){
                        onClickListener.onAddPic();
                    }
                }
            });
        }
    }

    private onClickListener onClickListener;

    public void setOnClickListener(ChangeBgAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        /**
         * 上传图片
         */
        void onAddPic();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10: one add tile plus nine image tiles.
        return 10;
    }


    /**
     * Holder for the add tile; it has no bound fields, so binding has nothing to look up.
     */
    public class AddImgHolder extends RecyclerView.ViewHolder {
        public AddImgHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor, through
         * ChangeBgAdapter$MyHolder_ViewBinding.
         */
        @BindView(R.id.rbt_view)
        RadioButton rbtView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
