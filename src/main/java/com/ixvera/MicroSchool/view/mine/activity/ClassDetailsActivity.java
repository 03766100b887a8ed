/*
 * Shows one course's details with the list of teachers who signed up for it, and lets the user
 * accept or refuse a teacher. onCreate reads cateId and teacherId from the intent extras, gives
 * cateId to the presenter, asks it for data and builds the adapter. Results come back through the
 * ClassDetailsContract.View callbacks. getClassDetailsSuccess only stores the course bean, and the
 * header is filled from it when getTeacherSignSuccess runs. clickIndex carries the tapped row from
 * agree or refuse to the success callbacks.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ClassDetailsAdapter;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.TeacherSignListBean;
import com.ixvera.MicroSchool.contract.ClassDetailsContract;
import com.ixvera.MicroSchool.pop.ReceivePop;
import com.ixvera.MicroSchool.presenter.ClassDetailsPresenter;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.LogUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the adapter's accept/refuse listener and the confirmation
 * popup's listener.
 */
public class ClassDetailsActivity extends StatusActivity<ClassDetailsPresenter> implements ClassDetailsContract.View, ClassDetailsAdapter.onClassItemClickListener, ReceivePop.AgreeListener {
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.iv_class_type)
    ImageView ivClassType;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_works_start_time)
    TextView tvWorksStartTime;
    @BindView(R.id.tv_currency_num)
    TextView tvCurrencyNum;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;


    private ClassDetailsAdapter detailsAdapter;
    private List<TeacherSignListBean> strings;
    private CourseDetailsBean classDetailsBean;
    /**
     * Course id from the intent; it is also sent with every accept and refuse request.
     */
    private String cateId = "";
    private int teacherId =0;
    /**
     * Row index of the last accept or refuse tap; agreeCourse and the success callbacks read it.
     */
    private int clickIndex = 0;
    /**
     * Created on the first accept tap and reused afterwards.
     */
    private ReceivePop receivePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, so callers must always pass a
        // bundle. Missing keys fall back to an empty string and 0.
        Bundle bundle = getIntent().getExtras();
        cateId = bundle.getString("cateId", "");
        teacherId = bundle.getInt("teacherId", 0);
        LogUtils.e("课程id", "  cateId  " + cateId + "  teacherId  " + teacherId);
        presenter.setId(cateId);
        presenter.getData();
        strings = new ArrayList<>();
        // The adapter starts on an empty list; getTeacherSignSuccess later replaces its data with
        // setNewData.
        detailsAdapter = new ClassDetailsAdapter(strings);
        detailsAdapter.setOnClassItemClickListener(this);
        detailsAdapter.setTeacherId(teacherId);
        rlvData.setHasFixedSize(true);
        rlvData.setFocusable(false);
        rlvData.setNestedScrollingEnabled(false);
        rlvData.setLayoutManager(new LinearLayoutManager(context));
        rlvData.setAdapter(detailsAdapter);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle("详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_details;

    }

    @Override
    protected ClassDetailsPresenter initPresenter() {
        return new ClassDetailsPresenter(context);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        view.getId();
    }


    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void getClassDetailsSuccess(CourseDetailsBean bean) {
        this.classDetailsBean = bean;
    }

    @Override
    public void getTeacherSignSuccess(List<TeacherSignListBean> teacherSignListBeans) {
        // Header fields are filled only if the course bean is already stored; otherwise only the
        // list below is updated.
        if (classDetailsBean != null) {
            tvDetailTitle.setText(SpanUtils.setSpanText(classDetailsBean.getCate_name(), classDetailsBean.getTitle()));
            // The short description view is hidden when its text is null or empty.
            if (TextUtils.isEmpty(classDetailsBean.getShort_detail())) {
                tvDetailContent.setVisibility(View.GONE);
            } else {
                tvDetailContent.setVisibility(View.VISIBLE);
                tvDetailContent.setText(classDetailsBean.getShort_detail());
            }

            // Types 1, 2 and 3 choose the live, recorded and class icons; any other value leaves
            // the icon unchanged.
            if (1 == classDetailsBean.getType()) {
                ivClassType.setImageResource(R.mipmap.icon_course_live);
            } else if (2 == classDetailsBean.getType()) {
                ivClassType.setImageResource(R.mipmap.icon_course_record);
            } else if (3 == classDetailsBean.getType()) {
                ivClassType.setImageResource(R.mipmap.icon_course_class);
            }
            tvCourseNum.setText("共" + classDetailsBean.getTotal_section() + "讲");
            tvCourseTime.setText("授课" + classDetailsBean.getTotal_time() + "分钟");
            tvWorksStartTime.setText(classDetailsBean.getSign_time());
            tvCurrencyNum.setText(classDetailsBean.getPrice());
            tvQuota.setText("剩" + classDetailsBean.getResidue_num() + "个名额");
        }

        // A null or empty list hides the RecyclerView instead of showing an empty area.
        if (teacherSignListBeans != null && teacherSignListBeans.size() > 0) {
            rlvData.setVisibility(View.VISIBLE);
            detailsAdapter.setNewData(teacherSignListBeans);
        } else {
            rlvData.setVisibility(View.GONE);
        }
    }

    @Override
    public void refuseTeacherSuccess() {
        // Only the row at clickIndex changes, to is_confirm 2; all other rows keep their state.
        for (int i = 0; i < detailsAdapter.getData().size(); i++) {
            if (clickIndex == i) {
                detailsAdapter.getData().get(i).setIs_confirm(2);
            }
        }
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void agreeTeacherSuccess() {
        // Accepting one teacher sets the tapped row to 1 and every other row to 4. For example,
        // with three rows and clickIndex 1 the states become 4, 1, 4.
        for (int i = 0; i < detailsAdapter.getData().size(); i++) {
            if (clickIndex != i) {
                detailsAdapter.getData().get(i).setIs_confirm(4);
            }else {
                detailsAdapter.getData().get(i).setIs_confirm(1);
            }
        }
        detailsAdapter.notifyDataSetChanged();

    }

    @Override
    public void agree(int clickIndex) {

        // The index is saved first because agreeCourse, which runs after the popup is confirmed,
        // reads it instead of receiving it.
        this.clickIndex = clickIndex;
        if (receivePop == null) {
            receivePop = new ReceivePop(context);
            receivePop.setAgreeListener(this);
        }
        receivePop.setTitle(detailsAdapter.getData().get(clickIndex).getUser_nickname());
        // The popup is centred over the root layout and reports back through the AgreeListener set
        // above.
        receivePop.showAtLocation(llytParent,
                Gravity.CENTER, 0, 0);

    }

    @Override
    public void refuse(int clickIndex) {
        this.clickIndex = clickIndex;
        // Refusing needs no confirmation. The request goes out at once with the tapped row's
        // teacher id as a string.
        presenter.refuseTeacher(cateId, String.valueOf(detailsAdapter.getData().get(
                clickIndex).getTeacher_id()));
    }

    @Override
    public void agreeCourse() {
        // Uses the clickIndex saved by agree, so the accepted row is the one whose nickname the
        // popup showed.
        presenter.agreeTeacher(cateId, String.valueOf(detailsAdapter.getData().get(
                clickIndex).getTeacher_id()));
    }
}
