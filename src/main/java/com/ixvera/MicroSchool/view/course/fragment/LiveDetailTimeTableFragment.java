/*
 * Shows a course's sections as a vertical list and turns a tap on a section into a recorded-lesson
 * screen or a live-lesson screen. The course arrives as a serializable argument set by
 * newInstance. init builds the empty adapter and then calls setData to fill it, so setData needs
 * the adapter to exist. A tap saves that section's fields on the fragment and asks the presenter
 * for data. The callbacks getTimeTableSuccess and intoLiveCourseSuccess then read those saved
 * fields to fill the Bundle for the next activity.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.LiveTimeTableAdapter;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.IntoLiveCourseBean;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.MicroSchool.contract.TimeTableContract;
import com.ixvera.MicroSchool.presenter.TimeTablePresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveCoursePlayActivity;
import com.ixvera.MicroSchool.view.course.activity.RecordingPlayActivity;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailTimeTableFragment extends BasicsMVPFragment<TimeTablePresenter> implements TimeTableContract.View{
    /**
     * Current course, replaced by setData; the tap listener reads its enrollment flag from here.
     */
    private CourseDetailsBean bean;
    @BindView(R.id.rlv_currency)
    RecyclerView rlvCurrency;
    private LiveTimeTableAdapter liveTimeTableAdapter;
    private List<CourseDetailsBean.SectionBean> sectionBeans;
    /**
     * These fields hold values from the last tapped section and are read later by the presenter
     * callbacks, so a second tap before a reply arrives overwrites what the first reply will use.
     */
    private int status =0;
    private String liveId="";
    private String groupId="";
    private String sectionId="";
    private String title = "";
    private String introduction = "";
    private String mCourseTitle="";
    private String mIntroduction="";


    @Override
    protected TimeTablePresenter initPresenter() {
        return new TimeTablePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_time_table;
    }

    @Override
    protected void init() {
        // The adapter starts on this empty list, and setData replaces its data only when the
        // course has sections.
        sectionBeans = new ArrayList<>();
        liveTimeTableAdapter = new LiveTimeTableAdapter(sectionBeans);
        rlvCurrency.setHasFixedSize(true);
        rlvCurrency.setFocusable(false);
        // With nested scrolling off, the list does not pass nested scroll events to an enclosing
        // scrolling parent.
        rlvCurrency.setNestedScrollingEnabled(false);
        rlvCurrency.setLayoutManager(new LinearLayoutManager(context));
        rlvCurrency.setAdapter(liveTimeTableAdapter);
        // Reads back the course that newInstance stored under the "course" key.
        bean = (CourseDetailsBean) getArguments().getSerializable("course");
        setData(bean);
    }

    @OnClick({})
    public void onViewClicked(View view) {
    }
    /**
     * Passes the course through the arguments Bundle, which Android keeps when it recreates the
     * fragment; init reads it back.
     */
    public static LiveDetailTimeTableFragment newInstance(CourseDetailsBean bean) {
        LiveDetailTimeTableFragment detailTimeTableFragment = new LiveDetailTimeTableFragment();
        Bundle args = new Bundle();
        args.putSerializable("course",bean);
        detailTimeTableFragment.setArguments(args);
        return  detailTimeTableFragment;
    }

    public void setData(CourseDetailsBean courseDetailsBean) {
        List<CourseDetailsBean.SectionBean> section = courseDetailsBean.getSection();
        bean = courseDetailsBean;
        // The adapter receives the course type as a string, so type 2 becomes "2".
        liveTimeTableAdapter.setType(String.valueOf(courseDetailsBean.getType()));
        // A null or empty section list leaves the adapter's current data unchanged instead of
        // clearing it.
        if(section!=null && section.size()>0) {
            liveTimeTableAdapter.setNewData(section);
        }
        mIntroduction = courseDetailsBean.getShort_detail();
        // Each call installs a new listener that replaces the previous one. It uses
        // courseDetailsBean for the request ids but reads the enrollment flag from the bean field.
        liveTimeTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Appending "" turns a null title into the text "null" instead of null.
                mCourseTitle = liveTimeTableAdapter.getData().get(position).getTitle()+"";
                status = liveTimeTableAdapter.getData().get(position).getStatus();
                groupId = liveTimeTableAdapter.getData().get(position).getGroup_id();
                liveId = String.valueOf(liveTimeTableAdapter.getData().get(position).getLive_id());
                sectionId = String.valueOf(liveTimeTableAdapter.getData().get(position).getId());
                LogUtils.e("wcj","group   id "+liveTimeTableAdapter.getData().get(position).getGroup_id());
                // An enrollment flag of 0 or 1 shows a toast and stops here; any other value lets
                // the section status decide.
                if(bean.getIs_sign_order() == 0){
                    ToastUtils.show(context,"您还未报名");
                }else if(bean.getIs_sign_order() == 1){
                    ToastUtils.show(context,"您还未购买");
                }else{
                    // Status 0 does nothing, status 1 requests recorded-lesson data by course and
                    // section id, status 2 asks to enter the live lesson by section id, and any
                    // other status is ignored.
                    if(liveTimeTableAdapter.getData().get(position).getStatus() == 0){
                        return;
                    }else if(1 == liveTimeTableAdapter.getData().get(position).getStatus()){
                        // Sections are numbered from one, so position 0 gives lecture 1 and
                        // position 4 gives lecture 5.
                        title = "第" + (position + 1) + "讲";
                        introduction = liveTimeTableAdapter.getData().get(position).getTitle();
                    presenter.getTimeTableContract(String.valueOf(courseDetailsBean.getId()),
                            String.valueOf(liveTimeTableAdapter.getData().get(position).getId()));
                    }else if(2 == liveTimeTableAdapter.getData().get(position).getStatus()){
                        presenter.intoLiveCourse(String.valueOf(liveTimeTableAdapter.getData().get(position).getId()));
                    }
                }



            }
        });
    }

    /**
     * Handles the reply to the status-1 request, and a null reply opens nothing. The title and
     * introduction saved at tap time are written onto the reply before it goes to
     * RecordingPlayActivity.
     */
    @Override
    public void getTimeTableSuccess(TimeTableBean bean) {
        if (bean!=null){
            Bundle bundle = new Bundle();
            bean.setTitle(title);
            bean.setIntroduction(introduction);
            bundle.putSerializable("timeTableBean", bean);
            MyApplication.openActivity(context, RecordingPlayActivity.class, bundle);
        }
    }

    /**
     * Handles the reply to the status-2 request by passing the live course to
     * LiveCoursePlayActivity along with the ids and title saved at tap time and the course's short
     * detail that setData stored in mIntroduction.
     */
    @Override
    public void intoLiveCourseSuccess(IntoLiveCourseBean bean) {
        if (bean!=null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("liveCourseBean", bean);
            bundle.putString("groupId", groupId);
            bundle.putString("liveId", liveId);
            bundle.putString("sectionId", sectionId);
            bundle.putString("introduction",mIntroduction);
            bundle.putString("courseTitle",mCourseTitle);

            MyApplication.openActivity(context, LiveCoursePlayActivity.class, bundle);
        }
    }
}
