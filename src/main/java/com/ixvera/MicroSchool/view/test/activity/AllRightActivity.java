/*
 * Shows the result screen after a quiz. It reads an answer string, the quiz type and a category
 * from the launching intent, hands the string to AnswerEndPresenter and asks it for data. The
 * presenter reports back through getAnswerResultSuccess, which fills in the verdict text, the
 * score and a ten-cell grade grid showing how far the user has climbed. onViewClicked then opens
 * the wrong-answer review or the promotion rules, or closes the screen. badIds, type and cateId
 * carry state from the intent and the result callback to the click handler.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.GradeAdapter;
import com.ixvera.MicroSchool.bean.AllGradeBean;
import com.ixvera.MicroSchool.bean.AnswerEndBean;
import com.ixvera.MicroSchool.bean.GradeBean;
import com.ixvera.MicroSchool.contract.AnswerEndContract;
import com.ixvera.MicroSchool.presenter.AnswerEndPresenter;
import com.ixvera.MicroSchool.view.question.Activity.SeeWrongActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllRightActivity extends StatusActivity<AnswerEndPresenter> implements AnswerEndContract.View {
    /**
     * IDs of wrongly answered questions from the latest result. They are passed to
     * SeeWrongActivity when the user asks to review errors.
     */
    private List<String> badIds;
    /**
     * Category from the cateId intent extra, sent on to the review screen as a string.
     */
    private int cateId;
    private GradeAdapter gradeAdapter;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    @BindView(R.id.rv_grade)
    RecyclerView rvGrade;
    private List<Integer> scoreLists;

    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;

    @BindView(R.id.tv_check_error)
    BLTextView tvCheckError;

    @BindView(R.id.tv_continue)
    BLTextView tvContinue;

    @BindView(R.id.tv_core)
    TextView tvCore;

    @BindView(R.id.tv_share)
    BLTextView tvShare;
    /**
     * Total score from the latest result. It is shown in tvCore and is the base of the current
     * level's progress percentage.
     */
    private int userScore = 0;
    /**
     * Chooses which of the two titles initView shows. It defaults to "1" here and when the intent
     * lacks the extra.
     */
    private String type = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_right;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initGradeRV();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return this.llLoading;
    }

    /**
     * Requires the intent to carry extras, since a null bundle would throw on the first getString.
     * The answer string goes to the presenter before getData is called, so the request works on
     * it. The grid gets 10 columns, which puts the ten level cells on one row.
     */
    private void initGradeRV() {
        Bundle extras = getIntent().getExtras();
        String array = extras.getString("array");
        this.type = extras.getString("type", "1");
        this.cateId = extras.getInt("cateId");
        this.presenter.setArray(array);
        this.presenter.getData();
        this.gradeAdapter = new GradeAdapter();
        this.rvGrade.setLayoutManager(new GridLayoutManager(this.context, 10));
        this.rvGrade.setAdapter(this.gradeAdapter);
    }

    @Override
    public void initView() {
        // Starts with an empty list, so a review tap before any result arrives shows the
        // no-wrong-answers toast.
        this.badIds = new ArrayList();
        this.imgBack.setImageResource(R.mipmap.ic_cross);
        if ("1".equals(this.type)) {
            initTitle("考点微记");
        } else {
            initTitle("考点微测");
        }
    }

    @Override
    protected AnswerEndPresenter initPresenter() {
        return new AnswerEndPresenter(this.context);
    }

    @Override
    public void getAnswerResultSuccess(AnswerEndBean answerEndBean) {
        // A null result changes nothing. Otherwise getUser is dereferenced without a check, so the
        // result must carry a user.
        if (answerEndBean != null) {
            this.badIds = answerEndBean.getBad_id();
            int bad_num = answerEndBean.getBad_num();
            this.userScore = answerEndBean.getUser_total_score();
            // A positive bad_num shows the review-errors button and hides share. Zero shows share
            // and hides review instead.
            if (bad_num > 0) {
                this.ivTop.setImageResource(R.mipmap.icon_comon);
                this.tvAnswerNum.setTextColor(getResources().getColor(R.color.color_333333));
                this.tvAnswerNum.setText("加油哦，你答错了" + bad_num + "题！");
                this.tvShare.setVisibility(View.GONE);
                this.tvCheckError.setVisibility(View.VISIBLE);
            } else {
                this.ivTop.setImageResource(R.mipmap.ic_bingo);
                this.tvAnswerNum.setTextColor(getResources().getColor(R.color.color_ff5916));
                this.tvAnswerNum.setText("恭喜你全答对了！");
                this.tvShare.setVisibility(View.VISIBLE);
                this.tvCheckError.setVisibility(View.GONE);
            }
            this.tvCore.setText(String.valueOf(this.userScore));
            AnswerEndBean.UserBean user = answerEndBean.getUser();
            int vip = user.getVip();
            int next_vip_score = user.getNext_vip_score();
            // Builds ten cells for indexes 0 to 9, each with a fixed title. i is incremented
            // before the level checks, so cell k is compared with level k + 1.
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (i < 10) {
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
                i++;
                // Levels are numbered from 1; the current level shows partial progress towards the next one
                if (vip == i) {
                    int score = this.userScore;
                    if (score < 0) {
                        score = 0;
                    }
                    gradeBean.setLevel(true);
                    // For example, userScore 30 and next_vip_score 70 give 30 * 100 / 100 = 30
                    // percent. Integer division truncates, so 1 and 2 give 33.
                    gradeBean.setProgress((score * 100) / (this.userScore + next_vip_score));
                } else if (vip > i) {
                    gradeBean.setProgress(100);
                    gradeBean.setLevel(true);
                } else if (vip < i) {
                    gradeBean.setLevel(false);
                    gradeBean.setProgress(0);
                }
                arrayList.add(gradeBean);
            }
            // Replaces the whole adapter list, so a repeated result redraws the grid instead of
            // appending to it.
            this.gradeAdapter.setNewInstance(arrayList);
        }
    }

    @Override
    public void getAllGrade(List<AllGradeBean> list) {
        // Only logs how many levels arrived. The list is not displayed.
        LogUtils.e("全部等级", " 全部等级数据" + list.size());
    }

    @OnClick({R.id.tv_check_error, R.id.tv_continue, R.id.tv_share, R.id.tv_see_rule})
    public void onViewClicked(View view) {
        // tv_share clicks are also routed here, but they match none of the handled IDs and return
        // at once.
        int id = view.getId();
        if (id != R.id.tv_check_error) {
            if (id != R.id.tv_continue) {
                if (id != R.id.tv_see_rule) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "晋级规则");
                MyApplication.openActivity(this.context, PromotionRulesActivity.class, bundle);
            } else {
                // Continue simply closes this screen.
                finish();
            }
        } else {
            // Null or empty badIds means there is nothing to review, so only a toast is shown.
            if (this.badIds == null || this.badIds.size() == 0) {
                toast("无错题");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("badAnswer", (Serializable) this.badIds);
            bundle.putString("type", this.type);
            // cateId arrived as an int but travels on as a string.
            bundle.putString("cateId", String.valueOf(this.cateId));
            MyApplication.openActivity(this.context, SeeWrongActivity.class, bundle);
        }
    }
}
