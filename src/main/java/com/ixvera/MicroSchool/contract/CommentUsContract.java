/*
 * Message-list contract: the presenter pages a CommentUsListBean list, marks a message read by
 * sourceId and follows a user, and only listing and following report back to View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CommentUsListBean;
import com.ixvera.base.contract.StatusContract;

public interface CommentUsContract {

    interface Presenter extends StatusContract.Presenter<View> {

        void getCommentUsList(String pageNum, String pageSize);

        void onMessageRead(String sourceId);

        void onFollow(String userId);
    }

    interface View extends StatusContract.View {

        void getCommentUsListSuccess(CommentUsListBean data);

        void onFollowSuccess();
    }

}
