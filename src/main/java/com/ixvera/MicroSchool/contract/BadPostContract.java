/*
 * sendBadPost carries the report text, a type, the target object id and a user id, and the view
 * learns of success only through sendBadPostSuccess.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 举报帖子
 */
public interface BadPostContract {


    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void sendBadPost(String content, String type, String objectId, String userId);

    }

    interface View extends BasicsMVPContract.View {
        void sendBadPostSuccess();

    }


}
