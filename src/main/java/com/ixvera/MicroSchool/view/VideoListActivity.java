/*
 * Hosts one video list: start opens the activity from any context without extras, and initView
 * puts a VideoListFragment created with the argument "2" into the R.id.fl container of
 * activity_video_list.
 */
package com.ixvera.MicroSchool.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.view.video.fragment.VideoListFragment;
import com.ixvera.base.ui.activity.BasicsActivity;

public class VideoListActivity extends BasicsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, VideoListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        // replace drops any fragment already in the container, so only one list is ever shown
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, VideoListFragment.newInstance("2")).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }
}
