/*
 * Course-launch contract that gathers inputs for a new course: categories through getCourse, an
 * image URL through uploadImage, and friends or teachers through the two paged list calls, plus
 * following users. Each of the five requests has a success callback, and the teacher list also has
 * a fail callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * 发起课程
 */
public interface LaunchClassCourseContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        /**
         * Unlike ChooseCourseContract's getCourse, this one takes flag and pageNum rather than
         * favour and flag.
         */
        void getCourse(String flag, String pageNum);

        void onFollow(String userId);

        void uploadImage(List<File> file);

        void getFriendList(String type, String pageNum, String pageSize);

        void getTeachList(String user, String pageNum, String pageSize);
    }

    interface View extends BasicsMVPContract.View {
        void getCourseSuccess(List<CourseCategoryBean> data);

        void onFollowSuccess();

        void uploadImageSuccess(String url);

        void getFriendSuccess(FriendListBean data);

        void getTeachListSuccess(TeacherListBean data);

        void getTeachListFail();


    }

}
