/*
 * Lists PraiseUsListBean.DataBean entries, showing each entry's avatar, nickname and create time
 * in the item_praise_us layout. A listener that takes a row position can be stored through
 * setOnPraiseUsClickListener.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.PraiseUsListBean;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PraiseUsAdapter extends BaseQuickAdapter<PraiseUsListBean.DataBean, BaseViewHolder> {
    private onPraiseUsClickListener onPraiseUsClickListener;

    public void setOnPraiseUsClickListener(PraiseUsAdapter.onPraiseUsClickListener onPraiseUsClickListener) {
        this.onPraiseUsClickListener = onPraiseUsClickListener;
    }

    public PraiseUsAdapter(List<PraiseUsListBean.DataBean> data) {
        super(R.layout.item_praise_us, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseUsListBean.DataBean item) {
        CircleImageView ivHeader = helper.getView(R.id.civ_praise_header);
        ImageView ivFollow = helper.getView(R.id.iv_follow);
        // The avatar loads through GlideUtils.loadUserHeader into the circular image view.
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(),ivHeader);
        // The follow icon is hidden on every bind, whatever the item holds.
        ivFollow.setVisibility(View.GONE);
        helper.setText(R.id.tv_praise_name, item.getUser_nickname());
        helper.setText(R.id.tv_praise_time, item.getCreate_time());
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Declares a follow callback keyed by row position.
     */
    public interface onPraiseUsClickListener {
        void onFollowClick(int position);
    }


}
