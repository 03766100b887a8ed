/*
 * Invitation-message contract: the presenter pages the list, marks a message read by sourceId and
 * follows a user. Unlike the answer and comment message contracts, marking a message read here has
 * its own onMessageReadSuccess callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.InvitationUsListBean;
import com.ixvera.base.contract.StatusContract;

/**
 * 邀请我们
 */
public interface InvitationUsContract {


    interface Presenter extends StatusContract.Presenter<View> {

        void getInvitationUsList(String pageNum, String pageSize);

        void onMessageRead(String sourceId);

        void onFollow(String userId);
    }

    interface View extends StatusContract.View {

        void getInvationUsListSuccess(InvitationUsListBean data);

        void onFollowSuccess();

        void onMessageReadSuccess();
    }


}
