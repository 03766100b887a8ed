/*
 * Links LiveDetailBriefFragment's two view fields to views in its root view, and clears them again
 * on unbind. The constructor throws if either id is missing or has the wrong view type.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class LiveDetailBriefFragment_ViewBinding implements Unbinder {
  private LiveDetailBriefFragment target;

  public LiveDetailBriefFragment_ViewBinding(LiveDetailBriefFragment target, View source) {
    this.target = target;

    target.tvLiveDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_live_detail_content, "field 'tvLiveDetailContent'", TextView.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveDetailBriefFragment target = this.target;
    // this.target is set to null before the fields are cleared, so a second unbind call throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveDetailContent = null;
    target.rlvImage = null;
  }
}
