/*
 * Declares a StatusContract pair for a paged comment list, praising, replying and following, with
 * View callbacks for these results.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.base.contract.StatusContract;

public interface VideoCommentContract {

    interface View extends StatusContract.View {

        void getCommentSuccess(VideoCommentListBean videoCommentList);

        void onPraiseSuccess();

        void onReplySuccess();

        void onFollowSuccess();

        /**
         * The only failure callback here; it is for replies.
         */
        void onReplyFail();
    }

    interface Presenter extends StatusContract.Presenter<View> {

        /**
         * Takes six string arguments: two ids, paging values, then video, user and course ids.
         */
        void getCommentLists(String id, String currentPage, String pageSize, String videoId, String userId, String courseId);

        void onPraise(String id);

        void onReply(String content, String id, String videoId, String courseId);

        void onFollow(String id);
    }
}
