/*
 * Connects QuestionActivity's back icon, tab strip, search icon and pager by id from the window's
 * view tree, and makes the two icons forward clicks to onViewClicked. Each lookup throws if the id
 * is missing or the view has the wrong class. unbind nulls the four fields, clears the icons'
 * listeners through view7f090260 and view7f0902e5, and throws if called a second time.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view7f090260;

  private View view7f0902e5;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches from the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090260 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // dispatched, so a rapid double tap on an icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tablayoutTitle = Utils.findRequiredViewAsType(source, R.id.tablayout_title, "field 'tablayoutTitle'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the null check catch a second call before anything is cleared.
    QuestionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgBack = null;
    target.tablayoutTitle = null;
    target.ivSearch = null;
    target.vpCourse = null;

    // Detaching the listeners drops their captured reference to the activity, so these views can
    // no longer call onViewClicked after unbind.
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
  }
}
