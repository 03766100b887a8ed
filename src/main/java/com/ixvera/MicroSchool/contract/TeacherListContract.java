/*
 * Declares a StatusContract pair for a paged teacher list and following, with a View callback for
 * each result.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.StatusContract;

public interface TeacherListContract {

    interface View extends StatusContract.View {
        void getTeachListSuccess(TeacherListBean teacherList);

        void onFollowSuccess();
    }

    interface Presenter extends StatusContract.Presenter<View> {

        /**
         * currentPage and pageSize are strings rather than ints.
         */
        void getTeachList(String currentPage, String pageSize, String id);

        void onFollow(String id);

    }
}
