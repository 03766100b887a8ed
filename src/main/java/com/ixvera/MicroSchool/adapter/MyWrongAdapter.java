/*
 * Shows a user's wrong-answer records, each row holding a question, its answer options, optional
 * images and delete and correct buttons. convert builds a fresh WrongAnswerAdapter and option list
 * for the row. It fills the title and standard-answer text according to the question type. It then
 * marks each option as chosen or correct by comparing comma-separated index strings against the
 * option's index. Button taps go out through WrongClickListener with the row's position.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.SelectAnswerBean;
import com.ixvera.MicroSchool.bean.WrongBean;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyWrongAdapter extends BaseQuickAdapter<WrongBean.DataBean, BaseViewHolder> {
    private BasicsActivity mActivity;
    /**
     * Replaced with a new list on every convert, so after binding this field and testAnswerAdapter
     * hold the options of the last row bound.
     */
    private List<SelectAnswerBean> answerLists = new ArrayList<>();
    private WrongAnswerAdapter testAnswerAdapter;
    private QuestionImageAdapter imageAdapter;
    private WrongClickListener wrongClickListener;

    public MyWrongAdapter(List<WrongBean.DataBean> data, BasicsActivity mActivity) {
        super(R.layout.item_my_wrong, data);
        this.mActivity = mActivity;
    }

    public void setWrongClickListener(WrongClickListener wrongClickListener) {
        this.wrongClickListener = wrongClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongBean.DataBean item) {

        // each row keeps its own answer list for its nested adapter
        answerLists = new ArrayList<>();
        testAnswerAdapter = new WrongAnswerAdapter(answerLists);
        RecyclerView rlvAnswerSelector = helper.getView(R.id.rlv_answer);
        RecyclerView rlvImage = helper.getView(R.id.rlv_image);
        // Both nested lists give up focus and nested scrolling, so the outer list keeps handling
        // scrolling and focus.
        rlvAnswerSelector.setHasFixedSize(true);
        rlvAnswerSelector.setFocusable(false);
        rlvAnswerSelector.setNestedScrollingEnabled(false);
        rlvAnswerSelector.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvImage.setHasFixedSize(true);
        rlvImage.setFocusable(false);
        rlvImage.setNestedScrollingEnabled(false);
        rlvImage.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAnswerSelector.setAdapter(testAnswerAdapter);

        WrongBean.DataBean.QuestionBean questions = item.getQuestion();
        TextView tvWrongName = helper.getView(R.id.tv_wrong_name);
        TextView tvAnswer = helper.getView(R.id.tv_really_answer);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvCorrectWrong = helper.getView(R.id.tv_correct_wrong);
        helper.setText(R.id.tv_wrong_title, questions.getContent());

        String right_answer = questions.getRight_answer();
        String answer = item.getAnswer();

        // An image value of "0" hides the image list; any other value binds a new
        // QuestionImageAdapter over the question's image URLs.
        if ("0".equals(questions.getImage())) {
            rlvImage.setVisibility(View.GONE);
        } else {
            rlvImage.setVisibility(View.VISIBLE);
            imageAdapter = new QuestionImageAdapter(questions.getImage_url());
            rlvImage.setAdapter(imageAdapter);
        }

        int type = questions.getType();
        // Position is read once at bind time; the question number and both click handlers use this
        // captured value, e.g. the third row reads as question 3.
        int position = helper.getAdapterPosition();
        // Type 1 is single choice, with right_answer holding one index mapped 0 to A through 3 to
        // D; every other type is treated as multiple choice.
        if (type == 1) {
            tvWrongName.setText("第" + (position + 1) + "题" + questions.getProblem()
                    + "（单选）");
            if ("0".equals(right_answer)) {
                tvAnswer.setText("标准答案：A");
            } else if ("1".equals(right_answer)) {
                tvAnswer.setText("标准答案：B");
            } else if ("2".equals(right_answer)) {
                tvAnswer.setText("标准答案：C");
            } else if ("3".equals(right_answer)) {
                tvAnswer.setText("标准答案：D");
            }
        } else {
            tvWrongName.setText("第" + (position + 1) + "题" + questions.getProblem()
                    + "（多选）");
            StringBuilder builder=new StringBuilder();
            builder.append("标准答案：");
            // Multiple-choice answers are comma-separated indexes; e.g. "0,2" gives 标准答案：AC, and
            // parts outside 0 to 3 add no letter.
            String[] split = right_answer.split(",");
            for (int i = 0; i < split.length; i++) {
              if("0".equals(split[i])){
                  builder.append("A");
              }else if("1".equals(split[i])){
                  builder.append("B");
              }else if("2".equals(split[i])){
                  builder.append("C");
              }else if("3".equals(split[i])){
                  builder.append("D");
              }
            }
            tvAnswer.setText(builder);
        }
        // With no listener set, taps on delete or correct are ignored.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongClickListener != null) {
                    wrongClickListener.deleteWrong(position);
                }
            }
        });
        tvCorrectWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongClickListener != null) {
                    wrongClickListener.correctWrong(position);
                }
            }
        });

        List<String> answer_arr = questions.getAnswer_arr();
        // The user's answer and the right answer are both split into index strings, so contains
        // can match them against each option's index as text.
        String[] ansArr = answer.split(",");
        String[] ans = right_answer.split(",");
        List<String> reallyAns = new ArrayList<>();
        List<String> selectAns = new ArrayList<>();
        for (int i = 0; i < ans.length; i++) {
            reallyAns.add(ans[i]);
        }
        for (int i = 0; i < ansArr.length; i++) {
            selectAns.add(ansArr[i]);
        }

        // One bean per option. A chosen-only index marks the option selected but not really; a
        // right index marks it really and selected; otherwise only select is set, to false. The
        // right-answer check runs second, so an option that is both chosen and right counts as
        // correct. E.g. right "0,2" and answer "1" give A and C correct, B chosen wrong and D
        // unmarked.
        for (int i = 0; i < answer_arr.size(); i++) {
            SelectAnswerBean bean = new SelectAnswerBean();
            bean.setSelect(false);
            if (selectAns.contains(String.valueOf(i))) {
                bean.setReally(false);
                bean.setSelect(true);
            }
            if (reallyAns.contains(String.valueOf(i))) {
                bean.setReally(true);
                bean.setSelect(true);
            }
            bean.setAnswerContent(answer_arr.get(i));
            answerLists.add(bean);
        }
        // Hands the filled list to this row's nested adapter so it redraws the options.
        testAnswerAdapter.setNewData(answerLists);
    }

    /**
     * Both callbacks receive the row position captured when the row was bound.
     */
    public interface WrongClickListener {
        void deleteWrong(int position);

        void correctWrong(int position);
    }

}
