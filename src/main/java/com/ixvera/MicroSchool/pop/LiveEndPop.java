/*
 * Shows end-of-live statistics in a popup. setData copies six values from a CloseLiveBean into
 * text views. Of the two buttons, one just closes the popup and the other hands control to a
 * LiveEndClick callback. The finish button does not dismiss the popup, so the callback set through
 * setLiveEndClick decides what happens next.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.view.live.bean.CloseLiveBean;

/**
 * 直播结束
 */
public class LiveEndPop extends BasePopup {
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_live_finish)
    TextView tvLiveFinish;
    @BindView(R.id.tv_live_go)
    TextView tvLiveGo;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public interface LiveEndClick {
        void liveFinishClick();
    }

    public LiveEndClick liveEndClick;

    public LiveEndPop(Activity activity) {
        super(activity, 4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_live_end;
    }


    @OnClick({R.id.tv_live_go, R.id.tv_live_finish})
    public void onViewClicked(View view) {
        // The tv_live_go button only closes the popup; nothing is reported to the callback for it.
        switch (view.getId()) {
            case R.id.tv_live_go:
                dismiss();
                break;
            case R.id.tv_live_finish:
                liveEndClick.liveFinishClick();
                break;
        }
    }

    /**
     * A null bean is ignored and the texts keep their previous contents; otherwise each getter's
     * value is turned into its string form before being shown.
     */
    public void setData(CloseLiveBean bean) {
        if (bean != null) {
            tvReward.setText("" + bean.getGift_price());
            tvPerson.setText("" + bean.getWatch_user_num());
            tvFans.setText("" + bean.getUser_follow_count());
            tvComment.setText("" + bean.getComment_count());
            tvForward.setText("" + bean.getShare_count());
            tvTime.setText("" + bean.getSe_time());
        }
    }

    public void setLiveEndClick(LiveEndClick liveEndClick) {
        this.liveEndClick = liveEndClick;
    }
}
