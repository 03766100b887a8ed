/*
 * Fills a list with a fixed number of rows from the item_offer layout. It binds no data and
 * forwards each row tap to an optional onClickListener that takes no arguments.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyHolder> {

    private Context context;

    public OfferAdapter(Context context) {
        this.context = context;
    }

    private onClickListener onClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Taps carry no position, so the listener cannot tell which of the rows was pressed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is constant, so ten rows are drawn whatever the caller supplies.
        return 10;
    }

    public void setOnClickListener(OfferAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife binding runs for each holder, though the holder declares no bound fields
            // of its own.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void onClick();
    }
}
