/*
 * Declares a live broadcast introduction screen. Its requests are course categories by school and
 * level, and opening a live session from a title, content and image URL string.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.OpenLiveCreateBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * @desc :直播简介
 */
public interface LiveBroadcastContract {

    interface View extends BasicsMVPContract.View {

        void getCourseSuccess(List<CourseCategoryBean> data);

        void openLiveSuccess(OpenLiveCreateBean data);

        void getVideoSignSuccess(SignBean data);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getCourse(String schoolId, String level);

        void openLive(String title, String content, String imageUrl);

        /**
         * Takes a list of files, while the matching View callback getVideoSignSuccess receives a
         * single SignBean.
         */
        void getVidoSign(List<File> file);
    }
}
