/*
 * Binds picked LocalMedia items into grid cells, each showing a thumbnail and a delete icon. Each
 * bind chooses a display path from the item's crop and compress state. Audio picks get a
 * placeholder image; everything else is loaded with Glide. Tapping delete removes the item from
 * the adapter's own list, then passes the removed position to the AddImageClickListener so its
 * owner can update its state.
 */
package com.ixvera.MicroSchool.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private AddImageClickListener addImageClickListener;
    /**
     * Defaults to 9; setSelectMax replaces it.
     */
    private int selectMax = 9;

    public void setAddImageClickListener(AddImageClickListener addImageClickListener) {
        this.addImageClickListener = addImageClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    public AddImageAdapter(List<LocalMedia> data) {
        super(R.layout.gv_filter_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {

        // The same visibility is set on every bind, so a recycled cell always hides duration and
        // label and shows the delete icon.
        holder.getView(R.id.tv_duration).setVisibility(View.GONE);
        holder.getView(R.id.tv_max_three).setVisibility(View.GONE);
        holder.getView(R.id.iv_del).setVisibility(View.VISIBLE);

        ImageView image = holder.getView(R.id.fiv);
        ImageView delete = holder.getView(R.id.iv_del);
        delete.setOnClickListener(view -> {
            // Position is read at tap time, not captured at bind, because earlier deletions shift
            // rows. NO_POSITION and the size check ignore taps on a row that is leaving or stale.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && getData().size() > position) {

                getData().remove(position);
                notifyItemRemoved(position);
                // Rows from the removed index onward have shifted down by one, so they are
                // rebound; notifyDataSetChanged then refreshes every row.
                notifyItemRangeChanged(position, getData().size());
                notifyDataSetChanged();

                if (addImageClickListener != null) {
                    // The listener gets the index the item occupied, and the list has already been
                    // shortened when it is called.
                    addImageClickListener.deleteItem(position);
                }
            }
        });

        // A null item or one with an empty path gets no image set during this bind.
        if (item != null && !TextUtils.isEmpty(item.getPath())) {
            int mimeType = item.getChooseModel();

            String path;
            // Branch order decides the path. A cropped item always uses cutPath, even if
            // compressed, and its realPath is overwritten with cutPath. An uncropped compressed
            // item uses compressPath, and anything else uses the original path. Example:
            // isCut=false with isCompressed=true gives compressPath.
            if (item.isCut()) {
                path = item.getCutPath();
                item.setRealPath(item.getCutPath());
            } else if (item.isCut() && !item.isCompressed()) {
                path = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                path = item.getCompressPath();
            } else {
                path = item.getPath();
            }

            // getChooseModel is compared with the audio type; every other type goes to Glide.
            if (mimeType == PictureMimeType.ofAudio()) {
                image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(getContext())
                        .load(PictureMimeType.isContent(path) && !item.isCut() && !item.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_default_wide)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(image);
            }
        }
    }

    public interface AddImageClickListener {
        void deleteItem(int position);
    }

}
