/*
 * Contract for picking people to invite: getFriendList and getTeachList page friends and teachers
 * and return a FriendListBean or TeacherListBean, and only the teacher list has a fail callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 邀请
 */
public interface InvitationContract {

    interface InvitationPresenter extends BasicsMVPContract.Presenter<View> {

        /**
         * The first argument is named type for friends but user for teachers; both lists page with
         * String pageNum and pageSize.
         */
        void getFriendList(String type, String pageNum, String pageSize);

        void getTeachList(String user, String pageNum, String pageSize);


    }

    interface View extends BasicsMVPContract.View {
        void getFriendSuccess(FriendListBean data);

        void getTeachListSuccess(TeacherListBean data);

        void getTeachListFail();

    }

}
