/*
 * Wires SpeakActivity's view fields and its onViewClicked handler to views found by id under a
 * root view, and undoes that wiring in unbind. Construction must happen after the layout is set,
 * because each required lookup throws for an absent id. unbind may run once; after that the fields
 * and listeners are cleared.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class SpeakActivity_ViewBinding implements Unbinder {
  private SpeakActivity target;

  /**
   * The five clickable views are kept so that unbind can remove their listeners; the other bound
   * views need no reference here.
   */
  private View backClickView;
  private View searchClickView;
  private View topLeftClickView;
  private View topCenterClickView;
  private View topRightClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SpeakActivity_ViewBinding(SpeakActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up once, cast into its field, and given a listener that forwards
   * the tapped view to onViewClicked, where its id selects the action.
   */
  public SpeakActivity_ViewBinding(final SpeakActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the exception when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap does not call finish or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views only need a typed lookup; a view of the wrong type throws here as well.
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.llytLine = Utils.findRequiredViewAsType(source, R.id.llyt_line, "field 'llytLine'", LinearLayout.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.vTopLeft = Utils.findRequiredView(source, R.id.v_top_left, "field 'vTopLeft'");
    view = Utils.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft' and method 'onViewClicked'");
    target.llTopLeft = Utils.castView(view, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
    topLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    target.vTopCenter = Utils.findRequiredView(source, R.id.v_top_center, "field 'vTopCenter'");
    view = Utils.findRequiredView(source, R.id.ll_top_center, "field 'llTopCenter' and method 'onViewClicked'");
    target.llTopCenter = Utils.castView(view, R.id.ll_top_center, "field 'llTopCenter'", LinearLayout.class);
    topCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.vTopRight = Utils.findRequiredView(source, R.id.v_top_right, "field 'vTopRight'");
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'llTopRight' and method 'onViewClicked'");
    target.llTopRight = Utils.castView(view, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    topRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw instead of touching
    // an activity whose bindings are already cleared.
    SpeakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgBack = null;
    target.ivSearch = null;
    target.vpCourse = null;
    target.rlParent = null;
    target.llytLine = null;
    target.llytTitle = null;
    target.viewStatus = null;
    target.tvTopLeft = null;
    target.vTopLeft = null;
    target.llTopLeft = null;
    target.tvTopCenter = null;
    target.vTopCenter = null;
    target.llTopCenter = null;
    target.tvTopRight = null;
    target.vTopRight = null;
    target.llTopRight = null;

    // Removing the listeners stops the views from holding callbacks that reach the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    topLeftClickView.setOnClickListener(null);
    topLeftClickView = null;
    topCenterClickView.setOnClickListener(null);
    topCenterClickView = null;
    topRightClickView.setOnClickListener(null);
    topRightClickView = null;
  }
}
