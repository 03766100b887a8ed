/*
 * Comment-list contract: the presenter pages comments for a business id and type, replies, praises
 * and follows a user, and View has a success callback for each, plus onReplyFail for a failed
 * reply.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.base.contract.StatusContract;

/**
 * 所有评论
 */
public interface AllCommentContract {

    interface Presenter extends StatusContract.Presenter<View> {
        void onFollow(String userId);

        void onReply(String userId, String answerId, String content, String replyId);

        void onPraise(String type, String answerId, String userId);

        /**
         * All five arguments are Strings, so page numbers and sizes are formatted by the caller
         * before the call.
         */
        void getCommentLists(String bizId, String bizType, String pageNum, String pageSize, String flag);
    }

    interface View extends StatusContract.View {

        void onReplySuccess();

        void onReplyFail();

        void onFollowSuccess();

        void onPraiseSuccess();

        void getCommentSuccess(CommentListBean commentListBean);
    }


}
