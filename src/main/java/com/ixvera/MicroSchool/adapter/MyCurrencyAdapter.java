/*
 * Binds a list of currency log entries to two row layouts. View type 0 shows a plain change line
 * with amount, title and time. View type 1 adds the gift user's avatar and name, a message
 * sentence built from the amount, and a follow icon. Both branches colour the amount by is_add and
 * prefix a plus sign when it is 1. A follow-icon tap is forwarded with only the row's adapter
 * position, so the host looks up the item and updates its follow state itself.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCurrencyAdapter extends BaseMultiItemQuickAdapter<CurrencyBean.LogBean.DataBean, BaseViewHolder> {

    /**
     * Optional; while it is null, follow-icon taps do nothing.
     */
    private MyCurrencyAdapter.onMyCurrencyClickListener onMyCurrencyClickListener;

    private Context mContext;

    public void setOnMyCurrencyClickListener(MyCurrencyAdapter.onMyCurrencyClickListener onMyCurrencyClickListener) {
        this.onMyCurrencyClickListener = onMyCurrencyClickListener;
    }

    public MyCurrencyAdapter(List<CurrencyBean.LogBean.DataBean> data, Context context) {
        super(data);
        this.mContext = context;
        // The library inflates by each item's getItemType(), so items must report 0 or 1 to get
        // one of these two layouts.
        addItemType(0, R.layout.item_my_currency);
        addItemType(1, R.layout.item_my_currency_header);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CurrencyBean.LogBean.DataBean item) {
        // A view type other than 0 or 1 binds nothing.
        if (baseViewHolder.getItemViewType() == 0) {
            TextView tv_currency_item_num = baseViewHolder.getView(R.id.tv_currency_item_num);
            if (1 == item.getIs_add()) {
                tv_currency_item_num.setTextColor(mContext.getResources().getColor(R.color.color_ff5916));
                tv_currency_item_num.setText("+" + item.getChange_money());
            } else {
                tv_currency_item_num.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_currency_item_num.setText(item.getChange_money());
            }
            // The remark is the fallback when the change type name is null or empty.
            if (TextUtils.isEmpty(item.getChange_type_name())) {
                baseViewHolder.setText(R.id.tv_currency_title, item.getRemark());
            } else {
                baseViewHolder.setText(R.id.tv_currency_title, item.getChange_type_name());
            }
            baseViewHolder.setText(R.id.tv_currency_time, item.getCreate_time());
        } else if (baseViewHolder.getItemViewType() == 1) {
            TextView tv_currency_item_num = baseViewHolder.getView(R.id.tv_currency_item_num);
            ImageView ivFollow = baseViewHolder.getView(R.id.iv_follow);
            // The follow icon shows only when is_me is 0; then is_follow 0 picks the add icon and
            // any other value picks the selected icon.
            if (item.getIs_me() == 0) {
                ivFollow.setVisibility(View.VISIBLE);
                if (item.getIs_follow() == 0) {
                    ivFollow.setImageResource(R.mipmap.ic_add_flag);
                } else {
                    ivFollow.setImageResource(R.mipmap.icon_select_yes);
                }
            } else {
                ivFollow.setVisibility(View.GONE);
            }
            if (1 == item.getIs_add()) {
                tv_currency_item_num.setTextColor(mContext.getResources().getColor(R.color.color_ff5916));
                tv_currency_item_num.setText("+" + item.getChange_money());
                baseViewHolder.setText(R.id.tv_currency_msg, "打赏了我" + item.getChange_money() + "同币");
            } else {
                tv_currency_item_num.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv_currency_item_num.setText(item.getChange_money());
                // substring(1) drops the amount's first character before it goes into the
                // sentence, e.g. "-20" becomes "20", so the value needs at least one character.
                baseViewHolder.setText(R.id.tv_currency_msg, "打赏消费了" + item.getChange_money().substring(1) + "同币");
            }
            CircleImageView ivHeader = baseViewHolder.getView(R.id.iv_currency_header);
            GlideUtils.loadUserHeader(getContext(), item.getGift_head_img(), ivHeader);
            baseViewHolder.setText(R.id.tv_currency_title, item.getGift_user_name());
            baseViewHolder.setText(R.id.tv_currency_time, item.getCreate_time());
            // The position is read at tap time rather than at bind time, so it follows any rows
            // moved since; it can be RecyclerView.NO_POSITION while the row is being removed.
            ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMyCurrencyClickListener != null) {
                        onMyCurrencyClickListener.onFollowClick(baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface onMyCurrencyClickListener {
        void onFollowClick(int position);
    }
}
