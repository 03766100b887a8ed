package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;

/**
 * The left column of the order filter: a fixed list of option rows like the job options beside
 * it; a tap on a row is reported to the listener.
 */
public class TextOrderAdapter extends RecyclerView.Adapter<TextOrderAdapter.MyHolder> {

    private final Context context;
    private onClickListener onClickListener;

    public TextOrderAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_select_job, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 30;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        MyHolder(View itemView) {
            super(itemView);
        }
    }

    public interface onClickListener {
        void onClick();
    }
}
