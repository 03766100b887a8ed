/*
 * Shows a list of PayBean recharge options followed by one extra custom cell, using two view
 * types. The list size and selectMax decide whether that cell exists: with fewer options than
 * selectMax the count is size plus one and the last position is the custom cell. Taps on either
 * kind of cell go to one OnItemClickListener from the picture library together with the adapter
 * position, and the custom cell also marks itself selected.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.PayBean;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CurrencyRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "PictureSelector";

    /**
     * View type returned for the trailing custom cell; TYPE_NORMAL is used for every option row.
     */
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_NORMAL = 2;

    private LayoutInflater mInflater;

    private List<PayBean> list = new ArrayList<>();
    /**
     * Once the list holds this many options or more, the custom cell is no longer added; defaults
     * to 9.
     */
    private int selectMax = 9;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public CurrencyRechargeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The list must be non-null, since getItemCount calls size on it; notifyDataSetChanged rebinds
     * every row against the new list.
     */
    public void setList(List<PayBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns a new empty list when list is null, so callers can iterate without a null check.
     */
    public List<PayBean> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        BLLinearLayout llytCustom;

        public CustomViewHolder(View view) {
            super(view);
            llytCustom =  view.findViewById(R.id.llyt_custom);
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        BLRelativeLayout blrlAll;
        TextView tvCurrencyNum;
        TextView tvMoneyNum;

        public NormalViewHolder(View view) {
            super(view);

            tvCurrencyNum =  view.findViewById(R.id.tv_currency_num);
            tvMoneyNum =  view.findViewById(R.id.tv_money_num);
            blrlAll =  view.findViewById(R.id.blrl_all);
        }
    }

    @Override
    public int getItemCount() {
        // With 6 options and the default selectMax of 9 the count is 7 and position 6 is the
        // custom cell; with 9 or more options the count equals the list size.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CUSTOM;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CUSTOM) {
            return new CustomViewHolder(mInflater.inflate(R.layout.item_custom, parent, false));
        } else {
            return new NormalViewHolder(mInflater.inflate(R.layout.item_recharge, parent, false));
        }
    }

    /**
     * 判断最后一项是否显示自定义按钮（添加按钮）
     */
    private boolean isShowAddItem(int position) {
        // The custom cell sits at index size, one past the last option; when getItemCount leaves
        // it out that index is never requested, so every position is then an option row.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CustomViewHolder) {
            CustomViewHolder customHolder = (CustomViewHolder) holder;
            // This handler reads mItemClickListener at tap time, so a listener set after binding
            // still works here; the cell is marked selected only when a listener exists.
            customHolder.llytCustom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        int adapterPosition = customHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(view, adapterPosition);
                        customHolder.llytCustom.setSelected(true);
                    }
                }
            });

        } else {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            // virtual_money is shown up to its first dot, e.g. "100.00" becomes "100"; a value
            // with no dot is shown as it is.
            String virtual_money = list.get(position).getVirtual_money();
            int dotIndex = virtual_money.indexOf(".");
            normalHolder.tvCurrencyNum.setText(dotIndex < 0 ? virtual_money : virtual_money.substring(0, dotIndex));
            // Selection is set on both branches so a recycled row does not keep the previous
            // option's highlight.
            if (list.get(position).isSelect()) {
                normalHolder.blrlAll.setSelected(true);
            } else {
                normalHolder.blrlAll.setSelected(false);
            }
            normalHolder.tvMoneyNum.setText(list.get(position).getAndroid_price() + "元");
            // Unlike the custom cell, this handler is attached only if a listener is already set
            // when the row binds, so setOnItemClickListener must be called before binding for
            // option rows to respond.
            if (mItemClickListener != null) {
                normalHolder.blrlAll.setOnClickListener(v -> {
                    int adapterPosition = normalHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }
    }

    /**
     * Shared by both view types; it is null until setOnItemClickListener is called.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
