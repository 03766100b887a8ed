/*
 * Runs a timed quiz one question at a time. initView reads the question list and quiz type from
 * the intent, shows the first question and starts a once-a-second countdown on handler. A question
 * ends either when tv_next is tapped or when its time runs out. Both paths append one answer
 * object to answerArray, advance questionIndex, reset timeLength from the next question's
 * answer_time and restart the countdown. After the last question, toAnswerEnd passes the collected
 * answers as a JSON string, with type and category, to AllRightActivity and closes this screen.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.QuestionImageAdapter;
import com.ixvera.MicroSchool.adapter.TestAnswerAdapter;
import com.ixvera.MicroSchool.bean.QuestionBean;
import com.ixvera.MicroSchool.bean.SelectAnswerBean;
import com.ixvera.MicroSchool.contract.CurrencyContract;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NextQuestionActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {
    /**
     * Holds one JSON object per finished question, in question order. Its string form becomes the
     * array extra for the result screen.
     */
    private JSONArray answerArray;
    private StringBuilder answerBuilder;
    /**
     * Option rows for the current question. setQuestionData clears and refills this same list
     * instance, which testAnswerAdapter also holds.
     */
    private List<SelectAnswerBean> answerLists;
    /**
     * Category of the most recently recorded answer, set in getAnswerJsonObject and sent to the
     * result screen as cateId.
     */
    private int cate_id;

    @BindView(R.id.clv_image)
    CustomRecyclerView clvImage;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    private int questionId;
    private QuestionImageAdapter questionImageAdapter;
    private List<QuestionBean> questionLists;

    @BindView(R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.rlv_question)
    RecyclerView rlvQuestion;
    private TestAnswerAdapter testAnswerAdapter;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_line)
    View viewLine;
    private String type = "1";
    /**
     * Index into questionLists of the question on screen. It equals the list size once every
     * question is recorded.
     */
    private int questionIndex = 0;
    /**
     * Copied from the test_type extra into every answer object.
     */
    private String testType = "";
    /**
     * Milliseconds left for the current question, lowered by 1000 on each tick.
     */
    private int timeLength = 0;
    // Ticks once a second; when the time for the current question runs out it is recorded unanswered and the next one is shown
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (NextQuestionActivity.this.timeLength > 0) {
                // For timeLength 90000, minutes is 1 and seconds is (90000 - 60000) / 1000 = 30.
                // The text shows the value before the decrement, so the last tick displays 0
                // minutes 1 second and the timeout branch runs one tick later.
                int minutes = NextQuestionActivity.this.timeLength / 1000 / 60;
                long seconds = (NextQuestionActivity.this.timeLength - minutes * 60 * 1000) / 1000;
                NextQuestionActivity.this.rightTitle.setText("还剩" + minutes + "分" + seconds + "秒");
                NextQuestionActivity.this.timeLength -= 1000;
                NextQuestionActivity.this.handler.sendEmptyMessageDelayed(0, 1000L);
                return;
            }
            // Records the current question as unanswered with -1. The bounds check keeps a late
            // tick from indexing past the list.
            if (NextQuestionActivity.this.questionIndex < NextQuestionActivity.this.questionLists.size()) {
                NextQuestionActivity.this.answerArray.add(NextQuestionActivity.this.getAnswerJsonObject(NextQuestionActivity.this.questionLists.get(NextQuestionActivity.this.questionIndex), true));
            }
            NextQuestionActivity.this.questionIndex++;
            if (NextQuestionActivity.this.questionIndex < NextQuestionActivity.this.questionLists.size()) {
                NextQuestionActivity.this.setQuestionData(NextQuestionActivity.this.questionLists.get(NextQuestionActivity.this.questionIndex));
                // answer_time is in minutes, so a value of 2 gives 120000 ms.
                NextQuestionActivity.this.timeLength = NextQuestionActivity.this.questionLists.get(NextQuestionActivity.this.questionIndex).getAnswer_time() * 60 * 1000;
                // Queued ticks are removed before the immediate one, so only one countdown chain
                // runs at a time.
                NextQuestionActivity.this.handler.removeMessages(0);
                NextQuestionActivity.this.handler.sendEmptyMessage(0);
                return;
            }
            // Inside the Handler this call clears its own queue, so no tick follows the last
            // question.
            removeMessages(0);
            ToastUtils.show(NextQuestionActivity.this.context, "跳转到结果页面");
            NextQuestionActivity.this.toAnswerEnd();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_next_question;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Assumes the intent has extras and that questionList holds at least one question. An
        // empty list would make get(0) throw.
        this.answerLists = new ArrayList();
        this.answerBuilder = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        this.questionLists = (List) extras.getSerializable("questionList");
        this.answerArray = new JSONArray();
        this.type = extras.getString("type");
        this.testType = extras.getString("test_type");
        // A type other than "1" or "2" leaves the title unset.
        if ("1".equals(this.type)) {
            initTitle("考点微记");
        } else if ("2".equals(this.type)) {
            initTitle("考点微测");
        }
        this.questionIndex = 0;
        this.imgBack.setImageResource(R.mipmap.icon_left_close);
        this.rightTitle.setTextColor(getResources().getColor(R.color.color_db3299));
        this.rightTitle.setTextSize(14.0f);
        this.testAnswerAdapter = new TestAnswerAdapter(this.answerLists);
        this.rlvQuestion.setHasFixedSize(true);
        this.rlvQuestion.setFocusable(false);
        this.rlvQuestion.setNestedScrollingEnabled(false);
        this.rlvQuestion.setLayoutManager(new LinearLayoutManager(this.context));
        this.rlvQuestion.setAdapter(this.testAnswerAdapter);
        this.clvImage.setHasFixedSize(true);
        this.clvImage.setFocusable(false);
        this.clvImage.setNestedScrollingEnabled(false);
        this.clvImage.setLayoutManager(new LinearLayoutManager(this.context));
        setQuestionData(this.questionLists.get(this.questionIndex));
        this.timeLength = this.questionLists.get(this.questionIndex).getAnswer_time() * 60 * 1000;
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessage(0);
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            // Once every question is recorded, further taps are ignored, so no extra answer is
            // appended.
            if (this.questionIndex >= this.questionLists.size()) {
                return;
            }
            if (this.questionIndex < this.questionLists.size()) {
                // A tap records whatever options are selected, or -1 if none are.
                this.answerArray.add(getAnswerJsonObject(this.questionLists.get(this.questionIndex), false));
            }
            this.questionIndex++;
            if (this.questionIndex < this.questionLists.size()) {
                setQuestionData(this.questionLists.get(this.questionIndex));
                this.timeLength = this.questionLists.get(this.questionIndex).getAnswer_time() * 60 * 1000;
                this.handler.removeMessages(0);
                this.handler.sendEmptyMessage(0);
                return;
            }
            ToastUtils.show(this.context, "跳转到结果页面");
            toAnswerEnd();
        }
    }

    /**
     * Redraws the screen for one question: the title with a single- or multiple-choice suffix for
     * types 1 and 2, the content, any images, and one unselected row per option. The item listener
     * is attached again on each call so it captures this question's type.
     */
    private void setQuestionData(QuestionBean questionBean) {
        if (this.answerLists.size() > 0) {
            this.answerLists.clear();
        }
        final int type = questionBean.getType();
        if (1 == type) {
            this.tvTitle.setText(questionBean.getProblem() + "（单选）");
        } else if (2 == type) {
            this.tvTitle.setText(questionBean.getProblem() + "（多选）");
        }
        this.tvContent.setText(questionBean.getContent());
        // An image value of "0" hides the image list. Any other value shows image_url through a
        // new adapter.
        if ("0".equals(questionBean.getImage())) {
            this.clvImage.setVisibility(View.GONE);
        } else {
            this.clvImage.setVisibility(View.VISIBLE);
            this.questionImageAdapter = new QuestionImageAdapter(questionBean.getImage_url());
            this.clvImage.setAdapter(this.questionImageAdapter);
        }
        List<String> answer_arr = questionBean.getAnswer_arr();
        for (int i = 0; i < answer_arr.size(); i++) {
            SelectAnswerBean selectAnswerBean = new SelectAnswerBean();
            selectAnswerBean.setSelect(false);
            selectAnswerBean.setType(type);
            selectAnswerBean.setAnswerContent(answer_arr.get(i));
            this.answerLists.add(selectAnswerBean);
        }
        this.testAnswerAdapter.setNewData(this.answerLists);
        this.testAnswerAdapter.notifyDataSetChanged();
        this.testAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                SelectAnswerBean selectAnswerBean = NextQuestionActivity.this.testAnswerAdapter.getData().get(position);
                LogUtils.e("是否选中", "  isselect  " + selectAnswerBean.isSelect() + "     position" + position + "   " + type);
                // Tapping an already selected option clears it, whatever the question type.
                if (selectAnswerBean.isSelect()) {
                    selectAnswerBean.setSelect(false);
                } else if (1 == type) {
                    // Single choice: select only the tapped answer
                    for (int index = 0; index < NextQuestionActivity.this.testAnswerAdapter.getData().size(); index++) {
                        if (index == position) {
                            NextQuestionActivity.this.testAnswerAdapter.getData().get(index).setSelect(true);
                        } else {
                            NextQuestionActivity.this.testAnswerAdapter.getData().get(index).setSelect(false);
                        }
                    }
                } else {
                    // Multiple choice: the tapped option is added and the other options keep their
                    // state.
                    selectAnswerBean.setSelect(true);
                }
                NextQuestionActivity.this.testAnswerAdapter.notifyDataSetChanged();
            }
        });
    }

    // The answer list holds the selected option indexes, or -1 when nothing was chosen or the time ran out
    private JSONObject getAnswerJsonObject(QuestionBean questionBean, boolean timedOut) {
        ArrayList arrayList = new ArrayList();
        JSONObject jsonObject = new JSONObject();
        Integer noAnswer = -1;
        if (!timedOut) {
            boolean hasSelection = false;
            int i = 0;
            while (true) {
                // If options 0 and 2 are selected, answer becomes [0, 2]. With none selected it
                // becomes [-1].
                if (i >= this.testAnswerAdapter.getData().size()) {
                    break;
                }
                if (this.testAnswerAdapter.getData().get(i).isSelect()) {
                    arrayList.add(Integer.valueOf(i));
                    hasSelection = true;
                }
                i++;
            }
            if (!hasSelection) {
                arrayList.add(noAnswer);
            }
        } else {
            arrayList.add(noAnswer);
        }
        // Sets cate_id as a side effect, so after the last question it holds that question's
        // category.
        this.cate_id = questionBean.getCate_id();
        jsonObject.put("question_id", Integer.valueOf(questionBean.getAid()));
        jsonObject.put("user_id", Integer.valueOf(UserUtil.getUserId(this.context)));
        jsonObject.put("answer", arrayList);
        jsonObject.put("cate_id", Integer.valueOf(questionBean.getCate_id()));
        // type is parsed as an integer, so it must be a numeric string. A null or non-numeric
        // value throws NumberFormatException.
        jsonObject.put("type", Integer.valueOf(this.type));
        jsonObject.put("test_type", this.testType);
        return jsonObject;
    }

    private void toAnswerEnd() {
        Bundle bundle = new Bundle();
        // AllRightActivity hands this string to its presenter through setArray.
        bundle.putString("array", this.answerArray.toString());
        bundle.putString("type", this.type);
        bundle.putInt("cateId", this.cate_id);
        LogUtils.e("答案结果", "result  " + this.answerArray.toString());
        MyApplication.openActivity(this.context, AllRightActivity.class, bundle);
        // Finishing keeps back navigation from returning to the completed quiz.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown cannot keep running or open the result screen
        // after the activity is gone.
        this.handler.removeMessages(0);
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        // No presenter is created, and the code shown here never calls one.
        return null;
    }
}
