/*
 * Shows five option buttons, A to E, and a submit view in a popup, and keeps at most one option
 * checked. On submit it reports the selected letter to a caller-supplied callback, then closes.
 * Each option's checked-change listener unchecks the other four, so getAnswerString normally
 * yields a single letter such as "C". Nothing is submitted when no option is checked or no
 * callback is set, but the popup still dismisses. The callback must be set through setSubmitAnswer
 * before the user taps submit.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课答疑
 */
public class LiveCourseAnswerPop extends BasePopup {
    @BindView(R.id.tv_A)
    RadioButton tvA;
    @BindView(R.id.tv_B)
    RadioButton tvB;
    @BindView(R.id.tv_C)
    RadioButton tvC;
    @BindView(R.id.tv_D)
    RadioButton tvD;
    @BindView(R.id.tv_E)
    RadioButton tvE;
    @BindView(R.id.tv_answer)
    BLTextView tvAnswer;
    private Activity activity;

    /**
     * Receives the comma-joined letters of the checked options; it is never called with an empty
     * string.
     */
    public interface SubmitAnswer {
        void submitAnswer(String answer);
    }

    private SubmitAnswer submitAnswer;

    public void setSubmitAnswer(SubmitAnswer submitAnswer) {
        this.submitAnswer = submitAnswer;
    }

    /**
     * Precondition: the option views must already be bound when the base constructor returns,
     * because their listeners are attached right after it.
     */
    public LiveCourseAnswerPop(Activity activity) {
        super(activity, 1);
        this.activity = activity;
        tvA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only a newly checked option clears the others
                if (!isChecked) {
                    return;
                }
                // Unchecking B to E fires their own listeners with isChecked false, which return
                // early, so the clearing never cascades.
                tvB.setChecked(false);
                tvC.setChecked(false);
                tvD.setChecked(false);
                tvE.setChecked(false);
            }
        });

        tvB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                tvA.setChecked(false);
                tvC.setChecked(false);
                tvD.setChecked(false);
                tvE.setChecked(false);
            }
        });

        tvC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                tvA.setChecked(false);
                tvB.setChecked(false);
                tvD.setChecked(false);
                tvE.setChecked(false);
            }
        });

        tvD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                tvA.setChecked(false);
                tvB.setChecked(false);
                tvC.setChecked(false);
                tvE.setChecked(false);
            }
        });

        tvE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                tvA.setChecked(false);
                tvB.setChecked(false);
                tvC.setChecked(false);
                tvD.setChecked(false);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_live_course_answer;
    }


    /**
     * The option ids also arrive here but fall into the empty default branch; only tv_answer acts.
     */
    @OnClick({R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E, R.id.tv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_answer:
                // getAnswerString is built twice, once to test and once to send; both calls read
                // the same checked state.
                if (submitAnswer != null&& !TextUtils.isEmpty(getAnswerString())) {
                    submitAnswer.submitAnswer(getAnswerString());
                }
                dismiss();
                break;
            default:
        }
    }

    /**
     * Collects the letters of the checked options in A to E order and joins them with commas, with
     * no trailing comma. A and C checked gives "A,C", C alone gives "C", and none checked gives an
     * empty result.
     */
    private String getAnswerString() {
        StringBuilder builder = new StringBuilder();
        List<String> list = new ArrayList<>();
        if (tvA.isChecked()) {
            list.add("A");
        }

        if (tvB.isChecked()) {
            list.add("B");
        }

        if (tvC.isChecked()) {
            list.add("C");
        }

        if (tvD.isChecked()) {
            list.add("D");
        }

        if (tvE.isChecked()) {
            list.add("E");
        }
        for (int i = 0; i < list.size(); i++) {
            // The last element is appended bare; every earlier one gets a trailing comma.
            if (i == list.size() - 1) {
                builder.append(list.get(i));
            } else {
                builder.append(list.get(i) + ",");
            }
        }
        return builder.toString();
    }
}
