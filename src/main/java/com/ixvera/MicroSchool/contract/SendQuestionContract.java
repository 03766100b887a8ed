/*
 * Declares five presenter requests: course categories, a paged teacher search, question
 * submission, following a user and a friend list. The View has a callback for each result.
 * Question submission sends image files together with a category id, text and a teacher id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

public interface SendQuestionContract {

    interface View extends BasicsMVPContract.View {
        void getCourseSuccess(List<CourseCategoryBean> list);
        void sendQuestionSuccess();
        void getTeachListSuccess(TeacherListBean teacherListBean);
        void onFollowSuccess();
        void getFriendSuccess(FriendListBean friendListBean);
        /**
         * The only failure callback in this View; no other request has a matching failure method.
         */
        void getTeachListFail();
    }

    interface SendQuestionPresenter extends BasicsMVPContract.Presenter<View> {
        void getCourse(String type, String id);
        /**
         * Paging values and the keyword are passed as strings, not ints.
         */
        void getTeachList(String page, String pageSize, String keyWord);
        void sendQuestion(String categoryId, String problem,String content,List<File> images,String teacherId);
        void onFollow(String userId);
        void getFriendList(String type,String userId,String categoryId);
    }
}
