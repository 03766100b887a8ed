/*
 * Links LiveDetailMsgFragment's sixteen view fields to views in its root view and sends clicks on
 * tv_to_course to onViewClicked. The constructor throws if any required id is missing or has the
 * wrong view type, so the layout must contain every bound id. unbind reverses this: it nulls every
 * field and detaches the click listener, and it may run only once per binding.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class LiveDetailMsgFragment_ViewBinding implements Unbinder {
  private LiveDetailMsgFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View toCourseView;

  public LiveDetailMsgFragment_ViewBinding(final LiveDetailMsgFragment target, View source) {
    this.target = target;

    // One local variable serves any view that needs both a field and a listener.
    View view;
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvPersonTopNum = Utils.findRequiredViewAsType(source, R.id.tv_person_top_num, "field 'tvPersonTopNum'", TextView.class);
    target.tvRemainTopNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_top_num, "field 'tvRemainTopNum'", TextView.class);
    target.tvPersonBelowNum = Utils.findRequiredViewAsType(source, R.id.tv_person_below_num, "field 'tvPersonBelowNum'", TextView.class);
    target.tvRemainBelowNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_below_num, "field 'tvRemainBelowNum'", TextView.class);
    target.tvCourseAll = Utils.findRequiredViewAsType(source, R.id.tv_course_all, "field 'tvCourseAll'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvLiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_live_money, "field 'tvLiveMoney'", TextView.class);
    target.rlvTeacher = Utils.findRequiredViewAsType(source, R.id.rlv_teacher, "field 'rlvTeacher'", CustomRecyclerView.class);
    target.tvTeacherGet = Utils.findRequiredViewAsType(source, R.id.tv_teacher_get, "field 'tvTeacherGet'", TextView.class);
    // The view is looked up once, cast for the field and reused for the listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_to_course, "field 'tvToCourse' and method 'onViewClicked'");
    target.tvToCourse = Utils.castView(view, R.id.tv_to_course, "field 'tvToCourse'", TextView.class);
    toCourseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send two
    // sign-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.lltyTop = Utils.findRequiredViewAsType(source, R.id.llty_top, "field 'lltyTop'", LinearLayout.class);
    target.llytDown = Utils.findRequiredViewAsType(source, R.id.llyt_down, "field 'llytDown'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveDetailMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared first, so any later unbind call throws.
    this.target = null;

    target.tvLiveTitle = null;
    target.tvLiveType = null;
    target.tvCourseType = null;
    target.tvPersonTopNum = null;
    target.tvRemainTopNum = null;
    target.tvPersonBelowNum = null;
    target.tvRemainBelowNum = null;
    target.tvCourseAll = null;
    target.tvLiveTime = null;
    target.tvLiveMoney = null;
    target.rlvTeacher = null;
    target.tvTeacherGet = null;
    target.tvToCourse = null;
    target.lltyTop = null;
    target.llytDown = null;
    target.llTime = null;

    // The anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable after unbind.
    toCourseView.setOnClickListener(null);
    toCourseView = null;
  }
}
