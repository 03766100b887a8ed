/*
 * Connects SearchActivity's annotated fields and click handler to views in a layout tree, and
 * detaches them again. The constructor looks up each id under the source view, fails with the
 * given description if the view is missing or has the wrong type, and stores it in the target's
 * field. The clear, cancel and "more" views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those three views are kept here so unbind can remove their listeners. unbind
 * nulls every field and may be called only once.
 */
package com.ixvera.MicroSchool.view.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SearchActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners.
   */
  private View ivClearView;
  private View tvOrderCannelView;
  private View tvSearchMoreView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // A view that has both a field and a click handler is looked up untyped first, cast
    // separately, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cannel, "field 'tvOrderCannel' and method 'onViewClicked'");
    target.tvOrderCannel = Utils.castView(view, R.id.tv_order_cannel, "field 'tvOrderCannel'", TextView.class);
    tvOrderCannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytSearch = Utils.findRequiredViewAsType(source, R.id.llyt_search, "field 'llytSearch'", LinearLayout.class);
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", CommonTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.llytSearchResult = Utils.findRequiredViewAsType(source, R.id.llyt_search_result, "field 'llytSearchResult'", LinearLayout.class);
    target.rlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_search_history, "field 'rlvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_more, "field 'tvSearchMore' and method 'onViewClicked'");
    target.tvSearchMore = Utils.castView(view, R.id.tv_search_more, "field 'tvSearchMore'", TextView.class);
    tvSearchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytHistoryList = Utils.findRequiredViewAsType(source, R.id.llyt_history_list, "field 'llytHistoryList'", LinearLayout.class);
    target.slvSearchHistory = Utils.findRequiredViewAsType(source, R.id.slv_search_history, "field 'slvSearchHistory'", ScrollView.class);
    target.rlvHot = Utils.findRequiredViewAsType(source, R.id.rlv_hot, "field 'rlvHot'", RecyclerView.class);
    target.llytHotSearch = Utils.findRequiredViewAsType(source, R.id.llyt_hot_search, "field 'llytHotSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.ivClear = null;
    target.tvOrderCannel = null;
    target.llytSearch = null;
    target.tablayoutOrder = null;
    target.vpOrder = null;
    target.llytSearchResult = null;
    target.rlvSearchHistory = null;
    target.tvSearchMore = null;
    target.llytHistoryList = null;
    target.slvSearchHistory = null;
    target.rlvHot = null;
    target.llytHotSearch = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which refer
    // to the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvOrderCannelView.setOnClickListener(null);
    tvOrderCannelView = null;
    tvSearchMoreView.setOnClickListener(null);
    tvSearchMoreView = null;
  }
}
