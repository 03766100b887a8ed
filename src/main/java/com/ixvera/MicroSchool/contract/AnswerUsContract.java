/*
 * Message-list contract: the presenter pages an AnswerUsListBean list, marks a message read by
 * sourceId and follows a user, and only listing and following have success callbacks on View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AnswerUsListBean;
import com.ixvera.base.contract.StatusContract;

public interface AnswerUsContract {


    interface Presenter extends StatusContract.Presenter<View> {

        void getAnswerUsList(String pageNum, String pageSize);

        void onMessageRead(String sourceId);

        void onFollow(String userId);
    }

    interface View extends StatusContract.View {

        void getAnswerUsListSuccess(AnswerUsListBean data);

        void onFollowSuccess();

    }

}
