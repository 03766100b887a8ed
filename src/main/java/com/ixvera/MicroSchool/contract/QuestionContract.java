/*
 * Lists questions filtered by user, subject, search text and add time with a String page number.
 * It also follows a user and loads course categories by school and level.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.QuestionListBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface QuestionContract {
    interface View extends StatusContract.View{

        void getQuestionSuccess(QuestionListBean data);

        void onFollowSuccess();

        void getCourseSuccess(List<CourseCategoryBean> data);
    }
    interface QuestionPresenter extends StatusContract.Presenter<View>{
        /**
         * Takes no page size, unlike most other list requests in these contracts.
         */
        void getQuestionLists(String userId,String subjectId,String search, String addtime, String pageNum);

        void onFollow(String beUserId);

        void getCourse(String schoolId, String level);
    }
}
