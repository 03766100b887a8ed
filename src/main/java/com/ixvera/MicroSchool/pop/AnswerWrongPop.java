/*
 * Shows the pop_answer_wrong layout at 80% of the screen width; it binds no views, and the empty
 * @OnClick id list registers no handler.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class AnswerWrongPop extends BasePopup {


    public AnswerWrongPop(Activity mActivity) {
        super(mActivity, 2);
    }



    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_answer_wrong;
    }
}
