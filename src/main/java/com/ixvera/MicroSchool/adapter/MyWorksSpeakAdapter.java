/*
 * Shows work items as rows with a title, optional remark text and an optional thumbnail, plus an
 * edit mode with selection marks. setEditor sets the isEditor flag and rebinds all rows. convert
 * shows or hides each row's mark from that flag and picks the mark's image from the item's select
 * state. getSelectNum counts the selected items in the data list.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyWorksSpeakAdapter extends BaseQuickAdapter<MyWorksListBean.DataBean, BaseViewHolder> {
    public boolean isEditor() {
        return isEditor;
    }

    /**
     * Edit-mode flag read by convert on every bind; set it through setEditor so the rows on screen
     * refresh.
     */
    private boolean isEditor;


    public MyWorksSpeakAdapter(List<MyWorksListBean.DataBean> data) {
        super(R.layout.item_works_speak, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorksListBean.DataBean item) {
        ImageView ivChoose = helper.getView(R.id.iv_works_speak_choose);
        if (isEditor) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        // The mark's image tracks the item's select flag even while hidden, so turning edit mode
        // on shows the current choices straight away.
        if (item.isSelect()) {
            ivChoose.setImageResource(R.mipmap.icon_select_yes);
        } else {
            ivChoose.setImageResource(R.mipmap.icon_select_no);
        }

        helper.setText(R.id.tv_works_speak_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        CornerImageView ivImage = helper.getView(R.id.iv_works_speak_image);
        TextView tvContent = helper.getView(R.id.tv_works_speak_content);
        // A missing or empty remark hides the content view, so no blank text line is left in the
        // row.
        if (TextUtils.isEmpty(item.getRemark())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_works_speak_content, item.getRemark());
        }

        //没图片 不展示

        if (TextUtils.isEmpty(item.getThumb_image_url())) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            // The thumbnail loads through GlideUtils only when a URL is present; otherwise the
            // image view is removed from the row's layout.
            GlideUtils.loadImage(getContext(), item.getThumb_image_url(), ivImage);
        }

    }

    /**
     * Rebinds every row so all the selection marks appear or vanish together.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
        notifyDataSetChanged();
    }
    /**
     * Counts across all data, not only visible rows; two selected out of five gives 2, and an
     * empty list gives 0.
     */
    public int getSelectNum() {
        int selectNum = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                selectNum = selectNum + 1;
            }
        }
        return selectNum;
    }
}
