/*
 * Supplies one live-viewing fragment per room for a pager, using the list handed to setUrlList.
 * Each fragment receives the room's live id and share URL as arguments.
 */
package com.ixvera.MicroSchool.view.live.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.MicroSchool.view.live.LookLiveFragment;
import com.ixvera.MicroSchool.view.live.bean.LiveRoomBean;

import java.util.List;

public class VerticalViewPagerAdapter extends FragmentPagerAdapter {

    private List<LiveRoomBean.JoinUserInfoBean> mLiveRoomBeanList;

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setUrlList(List<LiveRoomBean.JoinUserInfoBean> list) {
        // Stores the caller's list as is; getCount and getItem read it on every call.
        this.mLiveRoomBeanList = list;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built on each call; FragmentPagerAdapter asks for a position only when
        // no fragment for it is already held by the FragmentManager.
        LookLiveFragment bottomFragment = new LookLiveFragment();

        // Arguments are attached only when the list has entries. For a three-room list, position 2
        // gets the third room's live id under "LIST_ID" and its share URL under "shareUrl".
        if (null != mLiveRoomBeanList && mLiveRoomBeanList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("LIST_ID", mLiveRoomBeanList.get(position).getLiveId());
            bundle.putString("shareUrl", mLiveRoomBeanList.get(position).getShareUrl());
            bottomFragment.setArguments(bundle);
        }

        return bottomFragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no fragments before setUrlList
        // is called.
        return mLiveRoomBeanList != null ? mLiveRoomBeanList.size() : 0;
    }

}
