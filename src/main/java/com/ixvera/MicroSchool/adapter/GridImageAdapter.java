/*
 * Holds a list of LocalMedia and a cap. The item count adds one trailing "add" cell while the list
 * is under the cap, and the view type marks that cell as the one whose position equals the list
 * size. Binding the add cell passes taps to the listener. Binding a picture loads its display path
 * and lets its delete mark remove the picture from the shared list. setSelectMax does not notify
 * the view, so call it before setList or refresh afterwards.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.base.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked pictures, each with a delete mark, followed by an "add" cell while fewer than
 * the maximum are picked. The grid shows the very list given to setList, so a delete also takes
 * the picture out of the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The cap is 9 pictures unless setSelectMax changes it.
     */
    private int selectMax = 9;
    /** Whether pictures show their delete mark. */
    protected boolean showDelete = true;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The list is kept as given, not copied. Later changes the caller makes only show after a
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example with the cap at 9: 3 pictures give 4 cells, with the add cell at position 3. 9
        // pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size only exists when getItemCount added the extra cell.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The shared layout's duration and "max three" views are not used by this grid, so they
        // are hidden on every bind.
        holder.tvDuration.setVisibility(View.GONE);
        holder.tvMaxThree.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.ic_add_flag);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // A cell recycled from the add cell would still open the picker on tap, so its listener is
        // cleared here.
        holder.image.setOnClickListener(null);
        GlideUtils.loadImage(context, MyApplication.selectPhotoShow(context, list.get(position)), holder.image);
        holder.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time because earlier deletes shift the rows. It is
            // checked against NO_POSITION and the list size before anything is removed.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // The range notify rebinds every row from the removed index on, so the rows after
                // it are drawn for their new positions.
                notifyItemRangeChanged(index, getItemCount());
            }
        });
    }

    /**
     * Holds the picture, delete mark and the two hidden labels of one gv_filter_image cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final View tvDuration;
        final View tvMaxThree;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
            tvMaxThree = view.findViewById(R.id.tv_max_three);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
