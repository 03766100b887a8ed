/*
 * Declares follow-by-user-id and teacher sign-by-live-id requests. Only teacherSign has both
 * success and failure callbacks, and the failure carries a message.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface LiveDetailsMsgContract {

    interface View extends BasicsMVPContract.View{

        void onFollowSuccess();

        void teacherSignFail(String message);

        void teacherSignSuccess();
    }

    interface Presenter extends BasicsMVPContract.Presenter<View>{

        void onFollow(String userId);

        void teacherSign(String liveId);
    }
}
