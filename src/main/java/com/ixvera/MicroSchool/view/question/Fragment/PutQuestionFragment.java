/*
 * Screen for writing and publishing a question: a title capped at 30 characters, a body capped at
 * 500 with a live counter, a required category, optional images and optional invited answerers.
 * Clicks go through onViewClicked, which opens the category, invitation and image pickers or
 * starts sending. The pickers report back through courseItemClickListener, selectResult and
 * setResultListener, which fill cateId, selectId/selectName and the image adapter. sendQuestion
 * checks those fields and hands them to the presenter, whose callbacks either reset the form or
 * feed data into the invitation pop while it is showing. A layout listener scrolls the form so the
 * focused field stays above the keyboard.
 */
package com.ixvera.MicroSchool.view.question.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AddImageAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.SendQuestionContract;
import com.ixvera.MicroSchool.pop.InvitationAnswerPop;
import com.ixvera.MicroSchool.pop.QuestionTypPop;
import com.ixvera.MicroSchool.pop.SurePublishPop;
import com.ixvera.MicroSchool.presenter.SendQuestionPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.MicroSchool.widget.FixedCursorEditText;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class PutQuestionFragment extends BasicsMVPFragment<SendQuestionPresenter> implements SendQuestionContract.View,
    QuestionTypPop.ChooseCoursePopClickListener, InvitationAnswerPop.SelectTeacherOrFriend {

    @BindView(R.id.edt_title)
    FixedCursorEditText edtTitle;
    @BindView(R.id.llyt_line)
    LinearLayout llytLine;
    @BindView(R.id.llyt_one)
    LinearLayout llytOne;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.llyt_two)
    LinearLayout llytTwo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    @BindView(R.id.tv_quesiont_num)
    TextView tvQuesiontNum;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.llyt_bootom)
    LinearLayout llytBootom;
    @BindView(R.id.rlyt_parent)
    LinearLayout rlytParent;
    @BindView(R.id.sl_question)
    ScrollView slQuestion;
    @BindView(R.id.crlv_add_image)
    CustomRecyclerView crlvAddImage;
    @BindView(R.id.llyt_question_below)
    LinearLayout llytQuestionBelow;
    @BindView(R.id.tv_invitation_name)
    TextView tvInvitationName;
    /**
     * Images picked so far; setResultListener replaces this list with each new picker result, and
     * the adapter's data is what gets uploaded.
     */
    private List<LocalMedia> addImageList;
    private AddImageAdapter mImageAdapter;
    /**
     * Id of the chosen category; it holds no characters until one is picked, and sendQuestion
     * refuses to send in that state.
     */
    private String cateId = "";
    /**
     * Invited answerers: the ids are joined into the send request and the names into the label
     * under the invite row; selectResult replaces both lists as a whole.
     */
    private List<String> selectId;
    private List<String> selectName;
    /**
     * Built on the first successful category fetch and reused afterwards, so categories are
     * requested only once per fragment instance.
     */
    private QuestionTypPop chooseCoursePop;
    private SurePublishPop surePublishPop;
    /**
     * Snapshots taken in beforeTextChanged and compared in afterTextChanged, to tell whether an
     * edit made the text longer.
     */
    private String befortitle, aftertitle, beforeExplain, afterExplain;
    private InvitationAnswerPop invitationAnswerPop;


    @Override
    public int getLayoutId() {
        return R.layout.activity_put_question;
    }

    @Override
    protected SendQuestionPresenter initPresenter() {
        return new SendQuestionPresenter(context);
    }


    @Override
    protected void init() {
        controlKeyboardLayout(slQuestion, context);

        addImageList = new ArrayList<>();
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        mImageAdapter = new AddImageAdapter(addImageList);

        // Three image thumbnails per row.
        GridLayoutManager mManager = new GridLayoutManager(context, 3);
        crlvAddImage.setLayoutManager(mManager);
        crlvAddImage.setHasFixedSize(true);
        crlvAddImage.setAdapter(mImageAdapter);

        initEditTextListener();
    }

    /**
     * 解决键盘被当前输入框挡住的问题
     */
    private void controlKeyboardLayout(final ScrollView root, final Activity context) {
        // Runs on every layout pass, which includes the moment the keyboard opens and shrinks the
        // visible frame.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        //获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                        //若不可视区域高度大于100，则键盘显示
                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];
                            //获取当前的焦点的View
                            View focusView = context.getCurrentFocus();
                            if (focusView != null) {
                                //获取当前焦点的View的坐标
                                focusView.getLocationInWindow(location);
                                //获取当前焦点的View底部距离需要滚动的距离
                                int scrollHeight = (location[1] + focusView.getHeight()) - rect.bottom;
                                //滚动ScrollView
                                if (rect.bottom < location[1] + focusView.getHeight()) {
                                    root.scrollBy(0, scrollHeight);
                                }
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.llyt_bootom, R.id.tv_add_image, R.id.tv_send_question, R.id.tv_choose, R.id.edt_title,
            R.id.edt_question})
    public void onViewClicked(View view) {
        // The title and question fields are also bound to this handler but match no case, so
        // clicks on them do nothing here.
        switch (view.getId()) {

            case R.id.tv_add_image://添加照片
                addImageList = mImageAdapter.getData();
                PhotoSelectSingleUtile.selectPhoto(context, mImageAdapter.getData(), 5);
                break;
            case R.id.tv_choose://选择分类
                // Closes the keyboard before any pop appears. The first click only requests
                // categories, and getCourseSuccess builds and shows the pop; later clicks reopen
                // the same pop.
                KeyboardUtils.close(context);
                if (chooseCoursePop == null) {
                    presenter.getCourse("", "");
                } else {
                    chooseCoursePop.showAtLocation(rlytParent, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.llyt_bootom://邀请回答者
                // Created once with this fragment as its listener. Each time it opens it is given
                // the current selection, and the isShowing check keeps it from being shown twice.
                if (invitationAnswerPop == null) {
                    invitationAnswerPop = new InvitationAnswerPop(context);
                    invitationAnswerPop.setSelectTeacherOrFriend(this);
                }
                if (!invitationAnswerPop.isShowing()) {
                    invitationAnswerPop.setSelectId(selectId);
                    invitationAnswerPop.setSelectName(selectName);
                    invitationAnswerPop.showAtLocation(rlytParent, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.tv_send_question://发布提问
                sendQuestion();
                break;

        }
    }

    private void sendQuestion() {
        String title = edtTitle.getText().toString();
        // Only the title is mandatory here; the body, images and invitees may all be empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(context, "请输入标题");
            return;
        }
        // A category counts as missing when cateId is empty or contains only spaces.
        if (TextUtils.isEmpty(String.valueOf(cateId).replaceAll(" ", ""))) {
            ToastUtils.show(context, "请选择分类");
            return;
        }
        String content = edtQuestion.getText().toString();
        // Files are built from the adapter's data, so exactly the images the grid holds are sent.
        List<File> fileList = ImageToFileUtils.toFileList(mImageAdapter.getData());
        // Joins the ids with commas and no trailing comma: ["3","7"] gives "3,7", a single id
        // stands alone, and no ids give an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectId.size(); i++) {
            if (i == selectId.size() - 1) {
                stringBuilder.append(selectId.get(i));
            } else {
                stringBuilder.append(selectId.get(i) + ",");
            }
        }
        presenter.sendQuestion(title, String.valueOf(cateId), content, fileList, stringBuilder.toString());
    }

    /**
     * 选择文件的监听返回回来
     */
    public void setResultListener(int requestCode, int resultCode, Intent data) {
        List<LocalMedia> mSelectList;
        // Only a successful result with request code 188 is handled; any other result leaves the
        // current images untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            //图片、视频、音频选择结果回调
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // The picker result replaces the earlier list instead of adding to it. The adapter is
            // reset and reattached, and the grid is shown only when at least one image came back.
            addImageList = mSelectList;
            mImageAdapter.setNewData(addImageList);
            crlvAddImage.setAdapter(mImageAdapter);

            LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
            if (addImageList != null && addImageList.size() > 0) {
                crlvAddImage.setVisibility(View.VISIBLE);
            } else {
                crlvAddImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void sendQuestionSuccess() {
        ToastUtils.show(context, "发布问题成功");
        //发布问题成功后，清空数据
        edtTitle.setText("");//清空标题
        edtQuestion.setText("");//清空问题
        selectId.clear();
        selectName.clear();
        tvInvitationName.setText("");//清空邀请人
        tvInvitationName.setVisibility(View.GONE);
        // Empties the adapter's list in place and refreshes it; the grid's visibility is left as
        // it was.
        mImageAdapter.getData().clear();//清空图片
        mImageAdapter.notifyDataSetChanged();

        if (surePublishPop == null) {
            surePublishPop = new SurePublishPop(context);
        }
        surePublishPop.setTitle("问题已发布成功，请等待审核通过！");
        surePublishPop.showAtLocation(rlytParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> courseList) {
        // Marks the first category as selected and every other one as unselected, e.g. three items
        // become true, false, false. A new pop is then built from that list and shown.
        List<CourseCategoryBean> mCoureList = new ArrayList<>();
        for (int i = 0; i < courseList.size(); i++) {
            CourseCategoryBean bean = courseList.get(i);
            if (i == 0) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            mCoureList.add(bean);
        }

        chooseCoursePop = new QuestionTypPop(context, mCoureList);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAtLocation(rlytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getTeachListSuccess(TeacherListBean teachListBean) {
        // Presenter results for the invitation pop are applied only while it is showing; results
        // that arrive after it closes are dropped. The same rule holds in the three callbacks
        // below.
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setTeacherData(teachListBean);
        }

    }

    @Override
    public void getTeachListFail() {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setError();
        }
    }

    @Override
    public void getFriendSuccess(FriendListBean friendListBean) {

        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFriendData(friendListBean);
        }
    }

    @Override
    public void onFollowSuccess() {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFollowData();
        }

    }

    /**
     * 点击打开分类弹框返回的 分类id
     */
    @Override
    public void courseItemClickListener(CourseCategoryBean courseCategoryBean, int pos) {
        // The category's aid becomes cateId and its name becomes the label; sendQuestion later
        // checks and sends that id.
        tvChoose.setText(courseCategoryBean.getName());
        cateId = String.valueOf(courseCategoryBean.getAid());
        LogUtils.e("选择的分类id", "   cateId  " + cateId + "   是否选中  " + courseCategoryBean.isSelect());
    }

    /**
     * 选择的老师或者好友返回的id
     */
    @Override
    public void selectResult(List<String> selectId, List<String> selectName) {
        // Adopts the pop's lists as the new selection. Names are joined like ids, e.g. ["A","B"]
        // shows "A,B", and an empty selection hides the label.
        this.selectId = selectId;
        this.selectName = selectName;
        LogUtils.e("选择的名字", "   size  " + this.selectName.size());
        if (this.selectName != null && this.selectName.size() > 0) {
            tvInvitationName.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < this.selectName.size(); i++) {
                if (i == this.selectName.size() - 1) {
                    stringBuilder.append(this.selectName.get(i));
                } else {
                    stringBuilder.append(this.selectName.get(i) + ",");
                }
            }
            tvInvitationName.setText(stringBuilder.toString());
        } else {
            tvInvitationName.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化输入框的监听
     */
    private void initEditTextListener() {


        // Caps the title at 30 characters. Typing into a 30-character title gives before 30 and
        // after 31, so the text is cut to its first 30, the cursor moves to the end and a toast
        // appears. A paste from 10 to 45 characters is cut the same way. The setText call
        // re-enters this watcher, but the text is then shorter than before, so nothing more
        // happens. Deletions never trigger the cap.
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
                if (befortitle.length() < aftertitle.length()) {
                    // If the text was already over 30 before this edit, any growth is undone by
                    // restoring the earlier text.
                    if (befortitle.length() > 30) {
                        edtTitle.setText(befortitle);

                        edtTitle.setSelection(edtTitle.getText().toString().length());
                    } else if (aftertitle.length() > 30) {
                        String contnet = edtTitle.getText().toString();
                        edtTitle.setText(contnet.substring(0, 30));
                        edtTitle.setSelection(edtTitle.getText().toString().length());

                        ToastUtils.show(context, "输入字数超过了30个");
                    }
                }

            }
        });
        // Same cap logic for the question body, at 500 characters.
        edtQuestion.addTextChangedListener(new TextWatcher() {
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
                if (beforeExplain.length() < afterExplain.length()) {
                    if (beforeExplain.length() > 500) {
                        edtQuestion.setText(beforeExplain);
                        edtQuestion.setSelection(edtQuestion.getText().toString().length());
                    } else if (afterExplain.length() > 500) {
                        String contnet = edtQuestion.getText().toString();
                        edtQuestion.setText(contnet.substring(0, 500));
                        edtQuestion.setSelection(edtQuestion.getText().toString().length());
                        ToastUtils.show(context, "输入字数超过了500个");
                    }
                }
                // Updated on every change, deletions included; 120 characters show as 120/500.
                tvQuesiontNum.setText(edtQuestion.getText().toString().length() + "/500");
            }
        });
        // Stops the parent ScrollView from intercepting drags that start in the question box, so
        // the box can scroll its own text. Returning false leaves the normal touch handling to the
        // EditText.
        edtQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 加载邀请回答者数据
     */
    @Override
    public void invitationGetTeacher(String type, String pageNo, String pageSize) {
        // The invitation pop requests pages of teachers or friends, or a follow, through these
        // methods; the answers come back through getTeachListSuccess, getFriendSuccess and
        // onFollowSuccess.
        presenter.getTeachList(type, pageNo, pageSize);
    }

    @Override
    public void invitationGetFriend(String type, String pageNo, String pageSize) {
        presenter.getFriendList(type, pageNo, pageSize);
    }

    @Override
    public void invitaitonFollow(String userId) {
        presenter.onFollow(userId);
    }

}
