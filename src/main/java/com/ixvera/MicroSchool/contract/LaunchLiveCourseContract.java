/*
 * Declares the View and Presenter halves of one MVP screen. The Presenter asks for course
 * categories by school id and level, or uploads images from files.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * @desc :发起直播约课
 */
public interface LaunchLiveCourseContract {

    interface View extends BasicsMVPContract.View {

        void getCourseSuccess(List<CourseCategoryBean> data);

        void uploadImageSuccess(String data);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getCourse(String schoolId, String level);

        /**
         * Takes a list, so one call can carry several files, while the View's uploadImageSuccess
         * accepts just one String.
         */
        void uploadImage(List<File> file);
    }
}
