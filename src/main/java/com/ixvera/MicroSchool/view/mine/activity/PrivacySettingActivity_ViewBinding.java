/*
 * Binds PrivacySettingActivity's views to its fields and sends clicks from nine buttons and nine
 * layout rows to the one target.onViewClicked method. The constructor finds each view by resource
 * id under the given root and casts the buttons into the activity's fields. It also keeps every
 * clickable view in a private field of its own and gives it a debouncing click listener. unbind
 * undoes this exactly once: it nulls the activity's fields and detaches each stored listener, and
 * a second call throws.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

/**
 * Each instance serves one activity for one binding. The view fields exist only so that unbind can
 * reach the same views the constructor wired.
 */
public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and that null is also the only
   * sign that bindings were already cleared.
   */
  private PrivacySettingActivity target;

  /**
   * Holds the view found for btn_privacy_introduction so its listener can be removed later; each
   * of the following view fields does the same for the single id it is paired with in the
   * constructor.
   */
  private View view7f09010e;

  private View view7f090109;

  private View view7f09010b;

  private View view7f09010c;

  private View view7f09010d;

  private View view7f090111;

  private View view7f09010a;

  private View view7f090110;

  private View view7f09010f;

  private View view7f0903b6;

  private View view7f0903b1;

  private View view7f0903b3;

  private View view7f0903b4;

  private View view7f0903b5;

  private View view7f0903b9;

  private View view7f0903b2;

  private View view7f0903b8;

  private View view7f0903b7;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's window when this runs, or the first missing one stops binding with an
   * exception.
   */
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it directly rather than reading
   * this.target, so after unbind clicks stop only because the listeners were detached.
   */
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // llParent has no click handler, so it is found and cast in one step and needs no view field
    // for cleanup.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.btn_privacy_introduction, "field 'btnPrivacyIntroduction' and method 'onViewClicked'");
    // Checks that the found view really is a Button before storing it in the activity's field.
    target.btnPrivacyIntroduction = Utils.castView(view, R.id.btn_privacy_introduction, "field 'btnPrivacyIntroduction'", Button.class);
    view7f09010e = view;
    // The debouncing listener passes one click through and drops further clicks on any debounced
    // view until the main thread re-enables them. Two rows tapped together therefore cannot both
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onViewClicked must tell all eighteen sources
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_attention, "field 'btnPrivacyAttention' and method 'onViewClicked'");
    target.btnPrivacyAttention = Utils.castView(view, R.id.btn_privacy_attention, "field 'btnPrivacyAttention'", Button.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_fans, "field 'btnPrivacyFans' and method 'onViewClicked'");
    target.btnPrivacyFans = Utils.castView(view, R.id.btn_privacy_fans, "field 'btnPrivacyFans'", Button.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_friends, "field 'btnPrivacyFriends' and method 'onViewClicked'");
    target.btnPrivacyFriends = Utils.castView(view, R.id.btn_privacy_friends, "field 'btnPrivacyFriends'", Button.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_grade, "field 'btnPrivacyGrade' and method 'onViewClicked'");
    target.btnPrivacyGrade = Utils.castView(view, R.id.btn_privacy_grade, "field 'btnPrivacyGrade'", Button.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_works, "field 'btnPrivacyWorks' and method 'onViewClicked'");
    target.btnPrivacyWorks = Utils.castView(view, R.id.btn_privacy_works, "field 'btnPrivacyWorks'", Button.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_collection, "field 'btnPrivacyCollection' and method 'onViewClicked'");
    target.btnPrivacyCollection = Utils.castView(view, R.id.btn_privacy_collection, "field 'btnPrivacyCollection'", Button.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_questions, "field 'btnPrivacyQuestions' and method 'onViewClicked'");
    target.btnPrivacyQuestions = Utils.castView(view, R.id.btn_privacy_questions, "field 'btnPrivacyQuestions'", Button.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_launch, "field 'btnPrivacyLaunch' and method 'onViewClicked'");
    target.btnPrivacyLaunch = Utils.castView(view, R.id.btn_privacy_launch, "field 'btnPrivacyLaunch'", Button.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout rows from here on are bound only for clicks: the activity has no field for them,
    // hence no castView and only "method" in the description.
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_introduction, "method 'onViewClicked'");
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_attention, "method 'onViewClicked'");
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_fans, "method 'onViewClicked'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_friends, "method 'onViewClicked'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_grade, "method 'onViewClicked'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_works, "method 'onViewClicked'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_collection, "method 'onViewClicked'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_questions, "method 'onViewClicked'");
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_privacy_setting_launch, "method 'onViewClicked'");
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and the listeners that hold the activity, so the view
   * tree no longer keeps it reachable.
   */
  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A repeated unbind fails fast instead of calling setOnClickListener on fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a failure in the steps below leaves this
    // binding marked as cleared.
    this.target = null;

    // Nulls only the fields the constructor filled. The layout rows have no activity fields, so
    // only their listeners are cleared further down.
    target.llParent = null;
    target.btnPrivacyIntroduction = null;
    target.btnPrivacyAttention = null;
    target.btnPrivacyFans = null;
    target.btnPrivacyFriends = null;
    target.btnPrivacyGrade = null;
    target.btnPrivacyWorks = null;
    target.btnPrivacyCollection = null;
    target.btnPrivacyQuestions = null;
    target.btnPrivacyLaunch = null;

    // Removing the listener drops the anonymous class that captured target; nulling the field then
    // lets this binding release the view as well.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    // Same cleanup for the layout rows, in the order they were bound; every view field set in the
    // constructor is cleared here.
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
  }
}
