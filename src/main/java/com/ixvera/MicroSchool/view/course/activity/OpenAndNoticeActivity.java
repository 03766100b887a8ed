/*
 * Screen where the user enters a title, a description and a course category, then either opens a
 * live broadcast or moves to a notice screen with the same data. Each onResume asks the presenter
 * for the category list. getCourseSuccess builds the picker popup from that list, and a pick in
 * the popup sets cateId and the shown name. Text watchers cap the title at 30 characters and the
 * description at 70. Both actions require a non-empty title and cateId: the live path calls
 * presenter.openLive and continues in openLiveSuccess, while the notice path starts
 * LiveNoticeActivity directly with a Bundle.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.OpenLiveCreateBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.contract.LiveBroadcastContract;
import com.ixvera.MicroSchool.pop.QuestionTypPop;
import com.ixvera.MicroSchool.presenter.LiveBroadcastPresenter;
import com.ixvera.MicroSchool.view.live.OpenLiveActivity;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class OpenAndNoticeActivity extends BasicsMVPActivity<LiveBroadcastPresenter> implements LiveBroadcastContract.View, QuestionTypPop.ChooseCoursePopClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.llyt_choose)
    LinearLayout llytChoose;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private String title = "";
    private String input = "";
    /**
     * Stays empty until the user picks a category in the popup. Both submit paths refuse to go on
     * while it is empty.
     */
    private String cateId = "";
    /**
     * Null until the first category list arrives, so tapping the category row before then does
     * nothing.
     */
    private QuestionTypPop chooseCoursePop;

    private String videoPath = "";
    private String comVidoPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_broadcast;
    }

    @Override
    public void initView() {
        initEditTextListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads the categories and
        // replaces the popup with item 0 highlighted, while cateId keeps the earlier pick.
        presenter.getCourse("","");
    }

    @Override
    protected LiveBroadcastPresenter initPresenter() {
        return new LiveBroadcastPresenter(context);
    }

    @Override
    public void getVideoSignSuccess(SignBean signBean) {

    }

    @Override
    public void openLiveSuccess(OpenLiveCreateBean openLiveCreateBean) {
        // The created bean is passed to OpenLiveActivity as a Serializable extra under the key
        // openLiveCreateBean.
        Bundle bundle = new Bundle();
        bundle.putSerializable("openLiveCreateBean",openLiveCreateBean);
        MyApplication.openActivity(this, OpenLiveActivity.class,bundle);
    }

    private String beforeExplain, afterExplain;
    private String befortitle, aftertitle;

    private void initEditTextListener() {
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                befortitle = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                aftertitle = s.toString();
                // Only growth is checked, so deletions always pass. Example: 28 characters plus a
                // 7-character paste gives 35, which is cut to the first 30. That setText re-enters
                // this watcher with before 35 and after 30, and since the text did not grow, it
                // does not act again.
                if (befortitle.length() < aftertitle.length()) {//如果字数增加了
                    // Reached only when the text already held more than 30 characters before this
                    // edit. The new input is then dropped by restoring the previous text.
                    if (befortitle.length() > 30) {//如果之前已经超过30字，则不允许再出现
                        edtTitle.setText(befortitle);
                        // Moves the cursor to the end of the restored or cut text instead of
                        // leaving it where setText put it.
                        edtTitle.setSelection(edtTitle.getText().toString().length());
                    } else if (aftertitle.length() > 30) {//如果之前没超过30字，但是新增后超过了，则截取EditText,取前30个字
                        edtTitle.setText(edtTitle.getText().toString().substring(0, 30));
                        edtTitle.setSelection(edtTitle.getText().toString().length());
                        ToastUtils.show(context, "输入字数超过了30个");
                    }
                }

            }
        });

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeExplain = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterExplain = s.toString();
                // Same growth rule as the title with a limit of 70, but truncation here shows no
                // toast.
                if (beforeExplain.length() < afterExplain.length()) {//如果字数增加了
                    if (beforeExplain.length() > 70) {//如果之前已经超过70字，则不允许再出现
                        edtInput.setText(beforeExplain);
                        edtInput.setSelection(edtInput.getText().toString().length());
                    } else if (afterExplain.length() > 70) {//如果之前没超过70字，但是新增后超过了，则截取EditText,取前70个字
                        edtInput.setText(edtInput.getText().toString().substring(0, 70));
                        edtInput.setSelection(edtInput.getText().toString().length());
                    }
                }
                // The counter is refreshed after any truncation, so 65 characters plus a
                // 10-character paste end as 70 characters showing 70/70.
                tvNum.setText(edtInput.getText().toString().length() + "/" + 70);
            }
        });
    }


    @Override
    public void getCourseSuccess(List<CourseCategoryBean> courseCategoryBeans) {
        // Marks the first category selected and clears all others so the popup opens with item 0
        // highlighted. cateId is not set here, so the user must still tap an item.
        List<CourseCategoryBean> courseCategoryBeanList = new ArrayList<>();
        for (int i=0;i < courseCategoryBeans.size();i++){
            CourseCategoryBean courseCategoryBean = courseCategoryBeans.get(i);
            if (i == 0){
                courseCategoryBean.setSelect(true);
            }else {
                courseCategoryBean.setSelect(false);
            }
            courseCategoryBeanList.add(courseCategoryBean);
        }
        //课程列表
        chooseCoursePop = new QuestionTypPop(context, courseCategoryBeanList);
        chooseCoursePop.setClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.llyt_choose, R.id.tv_live, R.id.tv_to_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llyt_choose:
                // Closes the soft keyboard before the popup is shown at the bottom of llytParent.
                KeyboardUtils.close(context);
                if (chooseCoursePop != null) {
                    chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_live:
                toOpenlive();
                break;
            case R.id.tv_to_notice://去发通知
                toNotice();
                break;
        }
    }

    private void toNotice() {
        title = edtTitle.getText().toString();
        input = edtInput.getText().toString();
        // The title is checked first, so when both the title and the category are missing, only
        // the title message is shown.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(context, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(cateId)) {
            ToastUtils.show(context, "请选择类型");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cateId", cateId);
        bundle.putString("input", input);
        // input may be empty, because only title and cateId are required.
        MyApplication.openActivity(context, LiveNoticeActivity.class, bundle);

    }

    private void toOpenlive() {
        title = edtTitle.getText().toString();
        input = edtInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(context, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(cateId)) {
            ToastUtils.show(context, "请选择类型");
            return;
        }

        List<File> files = new ArrayList<>();
        File file = new File(videoPath);
        files.add(file);

        // The description is sent even when empty, and a successful result arrives through
        // openLiveSuccess.
        presenter.openLive(title, cateId,input);
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean itemBean, int position) {
        // The numeric id becomes a string so that the empty checks in toNotice and toOpenlive can
        // tell whether a category was chosen.
        cateId = String.valueOf(itemBean.getAid());
        LogUtils.e("选择的分类id", "   cateId  " + cateId+"   是否选中  "+itemBean.isSelect());
        tvChoose.setText(itemBean.getName());
    }

}
