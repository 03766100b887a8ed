/*
 * Connects the record-video screen's views to the activity's fields and sends every clickable
 * control to the activity's single onViewClicked handler. The two-argument constructor looks each
 * view up by resource id under the given root, casts it where a typed field needs it, and installs
 * a debouncing click listener. The one-argument form uses the window's decor view as that root.
 * Each clickable view is also kept in a private field so unbind can detach its listener later;
 * unbind runs at most once and clears both the activity's fields and these references.
 */
package com.ixvera.MicroSchool.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class RecordVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private RecordVideoActivity target;

    /**
     * Views that get a click listener here, held only so unbind can remove those listeners; some
     * of them also back a typed field on the activity.
     */
    private View viewCamera;
    private View viewAspectRatio;
    private View viewAspectRatioType1;
    private View viewAspectRatioType2;
    private View viewAspectRatioType3;
    private View viewFlashLamp;
    private View viewDismiss;
    private View viewSpeed;
    private View viewFilter;

    public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
        // Looking views up from the decor view lets any view in the activity's window be found, so
        // the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so layout changes must keep these ids and types.
        target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.tx_cloud_video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
        target.tabDuration = Utils.findRequiredViewAsType(source, R.id.tl_duration, "field 'tabDuration'", CommonTabLayout.class);

        // The aspect-ratio icon is both a field and a click source, so it is found once untyped,
        // cast for the field, and the same view object receives the listener.
        View viewIvAspectRatio = Utils.findRequiredView(source, R.id.iv_aspect_ratio, "field 'ivAspectRatio' and method 'onViewClicked'");
        target.ivAspectRatio = Utils.castView(viewIvAspectRatio, R.id.iv_aspect_ratio, "field 'ivAspectRatio'", ImageView.class);
        viewAspectRatio = viewIvAspectRatio;
        // Every listener forwards to the same method, which has to tell the controls apart by the
        // clicked view's id.
        viewIvAspectRatio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View viewIvFlashLamp = Utils.findRequiredView(source, R.id.iv_flash_lamp, "field 'ivFlashLamp' and method 'onViewClicked'");
        target.ivFlashLamp = Utils.castView(viewIvFlashLamp, R.id.iv_flash_lamp, "field 'ivFlashLamp'", ImageView.class);

        viewFlashLamp = viewIvFlashLamp;
        viewIvFlashLamp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Display-only views: they are bound to fields and get no listener.
        target.llAspectRatio = Utils.findRequiredViewAsType(source, R.id.ll_aspect_ratio, "field 'llAspectRatio'", LinearLayout.class);
        target.rlRecordStartStop = Utils.findRequiredViewAsType(source, R.id.rl_record_start_stop, "field 'rlRecordStartStop'", RelativeLayout.class);
        target.tvFlashLamp = Utils.findRequiredViewAsType(source, R.id.tv_flash_lamp, "field 'tvFlashLamp'", TextView.class);
        target.tvSelectVideo = Utils.findRequiredViewAsType(source, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
        target.tvOpenLive = Utils.findRequiredViewAsType(source, R.id.tv_open_live, "field 'tvOpenLive'", TextView.class);

        // The controls from here on have no activity field; only their click listeners are bound.
        viewCamera = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
        viewCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewAspectRatioType1 = Utils.findRequiredView(source, R.id.iv_aspect_ratio_type1, "method 'onViewClicked'");
        viewAspectRatioType1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewAspectRatioType2 = Utils.findRequiredView(source, R.id.iv_aspect_ratio_type2, "method 'onViewClicked'");
        viewAspectRatioType2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewAspectRatioType3 = Utils.findRequiredView(source, R.id.iv_aspect_ratio_type3, "method 'onViewClicked'");
        viewAspectRatioType3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewDismiss = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
        viewDismiss.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewSpeed = Utils.findRequiredView(source, R.id.iv_speed, "method 'onViewClicked'");
        viewSpeed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewFilter = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
        viewFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before the field is nulled, so the clears below can
        // still reach it.
        RecordVideoActivity target = this.target;
        if (target == null) {
            // A repeated unbind ends here, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the view fields stops the activity from holding the view tree after unbinding.
        target.txCloudVideoView = null;
        target.tabDuration = null;
        target.ivAspectRatio = null;
        target.ivFlashLamp = null;
        target.llAspectRatio = null;
        target.rlRecordStartStop = null;
        target.tvFlashLamp = null;
        target.tvSelectVideo = null;
        target.tvOpenLive = null;

        // The listeners are removed as well, because each anonymous listener captures the activity
        // and would keep it reachable through the views.
        viewAspectRatio.setOnClickListener(null);
        viewAspectRatio = null;
        viewFlashLamp.setOnClickListener(null);
        viewFlashLamp = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewAspectRatioType1.setOnClickListener(null);
        viewAspectRatioType1 = null;
        viewAspectRatioType2.setOnClickListener(null);
        viewAspectRatioType2 = null;
        viewAspectRatioType3.setOnClickListener(null);
        viewAspectRatioType3 = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewSpeed.setOnClickListener(null);
        viewSpeed = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
    }
}
