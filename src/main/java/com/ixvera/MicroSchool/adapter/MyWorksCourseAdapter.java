/*
 * Shows a user's course works as list rows, with an edit mode in which each row shows a selection
 * mark. setEditor sets the shared isEditor flag and rebinds every row. convert reads that flag
 * together with each item's select state. getSelectNum counts the selected items in the current
 * data list.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyWorksCourseAdapter extends BaseQuickAdapter<MyWorksListBean.DataBean, BaseViewHolder> {

    public boolean isEditor() {
        return isEditor;
    }

    /**
     * Edit-mode flag that convert reads for every row; change it through setEditor so the rows
     * already on screen are rebound.
     */
    private boolean isEditor;

    public MyWorksCourseAdapter(List<MyWorksListBean.DataBean> data) {
        super(R.layout.item_works_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorksListBean.DataBean item) {
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        ImageView ivType = helper.getView(R.id.iv_type);
        if (isEditor) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        // The mark's image follows the item's own select flag even while the mark is hidden, so
        // rows already show the right state when edit mode turns on.
        if (item.isSelect()) {
            ivChoose.setImageResource(R.mipmap.icon_select_yes);
        } else {
            ivChoose.setImageResource(R.mipmap.icon_select_no);
        }
        // Types 1, 2 and 3 pick the live, recorded and class icons; any other value sets no image
        // in this call.
        if (1 == item.getType()) {
            ivType.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == item.getType()) {
            ivType.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == item.getType()) {
            ivType.setImageResource(R.mipmap.icon_course_class);
        }
        helper.setText(R.id.tv_comment_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        helper.setText(R.id.tv_works_course_num, "共" + item.getTotal_section() + "讲");
        helper.setText(R.id.tv_works_course_time, "授课" + item.getTotal_time() + "分钟");
        TextView tvTime = helper.getView(R.id.tv_works_start_time);
        // A missing or empty sign time hides the start-time view instead of showing an empty line.
        if (TextUtils.isEmpty(item.getSign_time())) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getSign_time());
        }
        helper.setText(R.id.tv_works_currency_num, item.getPrice());
        helper.setText(R.id.tv_works_course_quota, "剩余" + item.getResidue_num() + "个名额");

    }

    /**
     * Walks the whole data list, not just the visible rows; e.g. three items with the second and
     * third selected give 2, and an empty list gives 0.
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

    /**
     * notifyDataSetChanged rebinds all rows, so every choose mark shows or hides at once.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
        notifyDataSetChanged();
    }
}
