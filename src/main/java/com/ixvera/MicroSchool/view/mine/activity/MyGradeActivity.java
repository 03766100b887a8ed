/*
 * Shows a user's answer count, score and correct count, plus a ten-step rank ladder, either with
 * an empty user id or for the user id the intent names when it carries isOther. onCreate binds the
 * views, picks the title, passes the id to the presenter and starts loading, while initView first
 * fills the grid with ten blank steps. The presenter then calls back getScoreContentSuccess, whose
 * HTML text is cached, and getMyGradeSuccess, which fills in the numbers and rebuilds the ten
 * steps from the vip level and the scores.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.GradeAdapter;
import com.ixvera.MicroSchool.bean.GradeBean;
import com.ixvera.MicroSchool.bean.MyGradeBean;
import com.ixvera.MicroSchool.contract.MyGradeContract;
import com.ixvera.MicroSchool.presenter.MyGradePresenter;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.noober.background.view.BLLinearLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的等级
 */

public class MyGradeActivity extends StatusActivity<MyGradePresenter> implements MyGradeContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.status_bar_view)
    TextView statusBarView;
    @BindView(R.id.rv_grade)
    CustomRecyclerView rvGrade;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bl_list)
    BLLinearLayout blList;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.llyt_one)
    LinearLayout llytOne;
    /**
     * HTML text from getScoreContentSuccess. It is rendered only inside getMyGradeSuccess, so it
     * must arrive first or the content view shows this empty default.
     */
    private String scoreContent = "";
    private GradeAdapter gradeAdapter;

    /**
     * Set once from the intent in onCreate; userId is read from the extras only when isOther is
     * true.
     */
    private boolean isOther = false;
    private String userId = "";

    /**
     * Starts the screen without extras, so it always opens in own-grade mode with an empty user
     * id.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGradeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Resizes the status bar spacer view to the device's status bar height.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);

        // Extras may be absent, which counts as isOther false. When isOther is false, userId stays
        // empty and the presenter gets the empty string.
        isOther = getIntent().getBooleanExtra("isOther", false);
        if (isOther) {
            // This branch runs only when isOther is true, and the extras must then be present; a
            // missing userId key leaves userId null.
            userId = getIntent().getExtras().getString("userId");
            tvTitle.setText("他的等级");
        }else {
            tvTitle.setText("我的等级");
        }
        // The id has to be set before getData so that the request uses it.
        presenter.setUserId(userId);

        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_grade;
    }

    @Override
    public void initView() {
        initRV();
    }

    /**
     * Ten one-span items in a ten-column grid form a single row, and the blank GradeBean objects
     * keep that row visible before data arrives.
     */
    private void initRV() {
        gradeAdapter = new GradeAdapter();
        rvGrade.setLayoutManager(new GridLayoutManager(context, 10));
        rvGrade.setAdapter(gradeAdapter);


        List<GradeBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GradeBean gradeBean = new GradeBean();
            list.add(gradeBean);
        }
        gradeAdapter.setNewInstance(list);

    }

    @Override
    protected MyGradePresenter initPresenter() {
        return new MyGradePresenter(context);
    }

    @Override
    public void getScoreContentSuccess(String scoreContent) {
        this.scoreContent = scoreContent;
    }

    @Override
    public void getMyGradeSuccess(MyGradeBean data) {
        try {
            // Renders the cached HTML from getScoreContentSuccess; if that callback has not run
            // yet, the empty string is rendered.
            tvContent.setText(Html.fromHtml(scoreContent));

            tvAnswerNum.setText(String.valueOf(data.getAnswer_num()));
            tvScore.setText(String.valueOf(data.getScore()));
            tvRight.setText(String.valueOf(data.getCorrect()));

            int score = data.getScore();//当前
            // vip is the 1-based index of the current step, so step i matches level i + 1.
            int level = data.getVip();
            int score2 = data.getNext_vip_score();


            // Rebuilds all ten steps. Steps below the current level are full, the current step
            // shows partial progress, and steps above it are empty and marked not reached.
            List<GradeBean> mList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                GradeBean gradeBean = new GradeBean();
                if (i == 0) {
                    gradeBean.setContent("童生");
                } else if (i == 1) {
                    gradeBean.setContent("秀才");
                } else if (i == 2) {
                    gradeBean.setContent("举人");
                } else if (i == 3) {
                    gradeBean.setContent("解元");
                } else if (i == 4) {
                    gradeBean.setContent("贡生");
                } else if (i == 5) {
                    gradeBean.setContent("会元");
                } else if (i == 6) {
                    gradeBean.setContent("进士");
                } else if (i == 7) {
                    gradeBean.setContent("探花");
                } else if (i == 8) {
                    gradeBean.setContent("榜眼");
                } else if (i == 9) {
                    gradeBean.setContent("状元");
                }

                // Progress is the current score as a percent of the score plus next_vip_score,
                // with a negative score counted as 0 in the numerator. For example, score 40 and
                // next_vip_score 60 at level 3 give index 2 a progress of 4000 / 100 = 40, indices
                // 0 and 1 get 100, and indices 3 to 9 get 0.
                if (level == (i + 1)) {
                    int current = score < 0 ? 0 : score;
                    gradeBean.setLevel(true);

                    gradeBean.setProgress((current * 100) / ( score + score2));
                } else if (level > (i + 1)) {
                    gradeBean.setProgress(100);
                    gradeBean.setLevel(true);
                } else if (level < (i + 1)) {
                    gradeBean.setLevel(false);
                    gradeBean.setProgress(0);
                }
                mList.add(gradeBean);
            }
            // Replaces the placeholder row that initRV built.
            gradeAdapter.setNewInstance(mList);
        } catch (Exception e) {
        }
    }

    /**
     * Only the back arrow is bound here, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
