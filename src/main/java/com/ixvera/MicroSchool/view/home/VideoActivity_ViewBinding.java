/*
 * Binds VideoActivity's four views by id and sends share-button clicks to onViewClicked through a
 * debouncing listener. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and the click listener, and it throws IllegalStateException if it is called a
 * second time.
 */
package com.ixvera.MicroSchool.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields have been cleared.
   */
  private View imgShareView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    // The share button is found once, then cast for the imgShare field and kept as a plain View
    // for the listener.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // The debouncing listener ignores a second click that arrives right after one it has just
    // handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.imgShare = null;
    target.rlTitle = null;
    target.rlParent = null;

    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
