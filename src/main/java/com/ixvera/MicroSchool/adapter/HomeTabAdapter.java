/*
 * Shows each HomeTabBean title as a tab label and makes the label a navigation button. A tap first
 * checks login through UserUtil. A user who is not logged in is sent to LoginUtils.goToLogin with
 * the activity and the parent layout from setLlytParent, so setLlytParent should be called before
 * tabs can be tapped. A logged-in user gets a page chosen by the row position: 0 speak, 1
 * question, 2 course, and 3 and 4 the test page with type "1" or "2".
 */
package com.ixvera.MicroSchool.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.HomeTabBean;
import com.ixvera.MicroSchool.utils.LoginUtils;
import com.ixvera.MicroSchool.view.course.activity.CourseActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionActivity;
import com.ixvera.MicroSchool.view.test.activity.TestActivity;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.ixvera.base.utils.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    private Activity mAcitvity;
    /**
     * Stays null until setLlytParent is called and is passed to the login helper as it is.
     */
    private  LinearLayout  llytParent;

    public void setLlytParent(LinearLayout llytParent) {
        this.llytParent = llytParent;
    }

    public HomeTabAdapter(Activity acitvity) {
        super(R.layout.item_home_tab);
        mAcitvity = acitvity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabBean item) {
        helper.setText(R.id.tv_tab, item.getTitle());
        // The position is taken when the row is bound, so a tap uses the position from the last
        // bind, not a position read again at tap time.
        int position = helper.getAdapterPosition();
        TextView tvString = (TextView) helper.getView(R.id.tv_tab);
        // each tab position opens its own page, login required
        tvString.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is chosen by position, not by the item's title, so reordering the data
                // changes what a tab opens; for example, whatever title sits at index 3 opens
                // TestActivity with type "1". Positions above 4 match no case and do nothing.
                switch (position) {
                    case 0:
                        if (!UserUtil.isLogin(getContext())) {

                            LoginUtils.goToLogin(mAcitvity, llytParent);
                            // The return skips opening the page, so after logging in the user has
                            // to tap the tab again.
                            return;
                        }
                        MyApplication.openActivity(getContext(), SpeakActivity.class);

                        break;
                    case 1:
                        if (!UserUtil.isLogin(getContext())) {
                            LoginUtils.goToLogin(mAcitvity, llytParent);
                            return;
                        }
                        MyApplication.openActivity(getContext(), QuestionActivity.class);

                        break;
                    case 2:
                        if (!UserUtil.isLogin(getContext())) {
                            LoginUtils.goToLogin(mAcitvity, llytParent);
                            return;
                        }
                        MyApplication.openActivity(getContext(), CourseActivity.class);
                        break;
                    case 3:
                        if (!UserUtil.isLogin(getContext())) {
                            LoginUtils.goToLogin(mAcitvity, llytParent);
                            return;
                        }
                        // Positions 3 and 4 both open TestActivity and differ only in the "type"
                        // extra: "1" here and "2" below.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        MyApplication.openActivity(getContext(), TestActivity.class, bundle);
                        break;
                    case 4:
                        if (!UserUtil.isLogin(getContext())) {
                            LoginUtils.goToLogin(mAcitvity, llytParent);
                            return;
                        }
                        Bundle b = new Bundle();
                        b.putString("type", "2");
                        MyApplication.openActivity(getContext(), TestActivity.class, b);
                        break;

                }

            }
        });
    }
}
