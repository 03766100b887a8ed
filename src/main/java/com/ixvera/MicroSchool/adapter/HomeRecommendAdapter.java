/*
 * Shows a fixed ten rows of the recommend layout, so only the image height and a click handler
 * change from row to row. Each holder records its image's layout height once, when it is created.
 * Binding then sets even rows to 450 and puts odd rows back to that recorded height. Row taps go
 * to an optional no-argument listener set through setOnClickListener.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.MyHolder> {

    private List<String> list;
    private Context context;

    public HomeRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        // Only even positions get a 450 pixel image height; odd ones get back the height the
        // layout gave the image.
        if(i%2==0){
            myHolder.imgView.getLayoutParams().height = 450;
        } else {
            // Holders are reused across positions, so a holder last bound at an even position
            // still has 450; without this restore an odd row would keep that height.
            myHolder.imgView.getLayoutParams().height = myHolder.imgViewHeight;
        }
        // A new listener is attached on every bind, and the field is checked at tap time, so a
        // listener set after the rows were bound still gets the taps.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != onClickListener){
                    onClickListener.onClick();
                }
            }
        });
    }
    private onClickListener onClickListener;

    public void setOnClickListener(HomeRecommendAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten and does not depend on any data.
        return 10;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_header)
        ImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        private int imgViewHeight;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is read right after binding and before any onBindViewHolder call, so it holds
            // the height the layout gave. That value may be a layout constant such as WRAP_CONTENT
            // rather than pixels.
            imgViewHeight = imgView.getLayoutParams().height;
        }
    }

    /**
     * The callback carries no position, so the receiver cannot tell which row was tapped.
     */
    public interface onClickListener{
        void onClick();
    }
}
