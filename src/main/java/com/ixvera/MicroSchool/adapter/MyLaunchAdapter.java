/*
 * Binds each course the user launched to a course card. The card shows a category-prefixed title
 * from SpanUtils, a type icon, section and duration counts, an optional sign time, the author's
 * avatar and name with an optional label, the price and the remaining places. An edit flag toggled
 * by setEditor shows a selection mark on every row, whose image follows each item's isSelect. The
 * host flips isSelect, and getSelectNum counts how many are set.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyLaunchBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyLaunchAdapter extends BaseQuickAdapter<MyLaunchBean.DataBean, BaseViewHolder> {

    /**
     * Shared by every row, so changing it needs a full rebind, which setEditor performs.
     */
    private boolean isEditor;

    public MyLaunchAdapter(List<MyLaunchBean.DataBean> data) {
        super(R.layout.item_collection_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLaunchBean.DataBean item) {
        String cateName = item.getCate_name();
        String title = item.getTitle();
        ImageView ivChoose = helper.getView(R.id.iv_collect_choose);
        helper.setText(R.id.tv_comment_title, SpanUtils.setSpanText(cateName, title));
        ImageView ivChooseType = helper.getView(R.id.iv_coutse_type);
        if (isEditor) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        // The selection image is set even outside edit mode, so it is already right when the mark
        // appears.
        if (item.isSelect()) {
            ivChoose.setImageResource(R.mipmap.icon_select_yes);
        } else {
            ivChoose.setImageResource(R.mipmap.icon_select_no);
        }
        // Type 1, 2 and 3 pick an icon; for any other value the icon is cleared.
        if (1 == item.getType()) {
            ivChooseType.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == item.getType()) {
            ivChooseType.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == item.getType()) {
            ivChooseType.setImageResource(R.mipmap.icon_course_class);
        } else {
            ivChooseType.setImageDrawable(null);
        }
        // Plain concatenation, e.g. a total of 12 sections gives "共12讲".
        helper.setText(R.id.tv_works_course_num, "共" + item.getTotal_section() + "讲");
        helper.setText(R.id.tv_works_course_time, "授课" + item.getTotal_time() + "分钟");
        TextView tvStartTime = helper.getView(R.id.tv_works_start_time);
        // The sign time view is removed when the value is null or empty.
        if (TextUtils.isEmpty(item.getSign_time())) {
            tvStartTime.setVisibility(View.GONE);
        } else {
            tvStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(item.getSign_time());
        }
        CircleImageView civImage = helper.getView(R.id.civ_collection_image);
        ImageView ivType = helper.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), civImage);
        // This icon is hidden for every row in this list.
        ivType.setVisibility(View.GONE);
        helper.setText(R.id.tv_collect_name, item.getUser_nickname());
        TextView tvNickname = helper.getView(R.id.tv_collect_name);
        TextView tvName = helper.getView(R.id.tv_collect_name_type);
        LogUtils.e("我的发起中", "   label "+item.getLabel());
        // Without a label the nickname is centred and the label view removed; with one, the
        // nickname is aligned to the top and the label is shown.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvNickname.setGravity(Gravity.CENTER);
            tvName.setVisibility(View.GONE);
        } else {
            tvNickname.setGravity(Gravity.TOP);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.getLabel());
        }
        helper.setText(R.id.tv_collect_currency_num, item.getPrice());
        helper.setText(R.id.tv_collect_course_quota, "剩余" + item.getResidue_num() + "个名额");
    }

    /**
     * 设置是否开启编辑模式
     *
     * @param isEditor
     */
    public void setEditor(boolean isEditor) {
        this.isEditor = isEditor;
        // Rebinding all rows makes every selection mark appear or disappear at once.
        notifyDataSetChanged();
    }

    /**
     * 获取当前是不是编辑状态
     */
    public boolean isEditor() {
        return isEditor;
    }

    /**
     * 获取选中数据
     */
    public int getSelectNum() {
        // Scans the whole data list, not just the visible rows; an empty list gives 0.
        int size = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                size++;
            }
        }
        return size;
    }
}
