/*
 * Pages praise entries by user id and page number, follows a user, and marks a message read. Only
 * the list and follow requests have View callbacks.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.PraiseUsListBean;
import com.ixvera.base.contract.StatusContract;

public interface PraiseUsContract {
    interface View extends StatusContract.View{
        void getPraiseUsListSuccess(PraiseUsListBean data);

        void onFollowSuccess();
    }
    interface Presenter extends StatusContract.Presenter<View>{
        void getPraiseUsList(String userId,String pageNum);

        void onFollow(String beUserId);

        void onMessageRead(String messageId);
    }
}
