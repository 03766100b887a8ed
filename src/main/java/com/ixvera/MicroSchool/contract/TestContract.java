/*
 * Declares three requests: test data, course categories and a share url. The View has a callback
 * for each result.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.QuestionBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

public interface TestContract {

    interface View extends BasicsMVPContract.View {

        void getTestDataSuccess(List<QuestionBean> testList);

        void getCourseCateSuccess(List<CourseCategoryBean> categoryList);

        void onShareSuccess(String shareUrl);

    }

    interface TestPresenter extends BasicsMVPContract.Presenter<View> {

        /**
         * The third argument is named only s; all three values are strings.
         */
        void getTestData(String currentPage, String id, String s);

        void getCourseCate(String type, String parentId);

        /**
         * Takes no arguments, unlike the other two requests; the View's onShareSuccess takes a
         * share url string.
         */
        void onShareUrl();
    }
}
