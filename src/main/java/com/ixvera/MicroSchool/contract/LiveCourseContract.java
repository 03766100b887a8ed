/*
 * Declares a live course room keyed by a live id, covering details, the file list, answering a
 * question and exiting, plus following a user by id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AnswerResultBean;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

public interface LiveCourseContract {
    interface View extends BasicsMVPContract.View{
        void getLiveDetails(LookLiveBean data);

        void onFollowSuccess();

        void getFileListSuccess(List<DownLoadFileBean> list);

        void answerQuestionSuccess(AnswerResultBean data);


        /**
         * answerQuestion is the only request here with a declared failure callback. Every other
         * request has only a success one.
         */
        void answerQuestionFail();

        void exitRoomSuccess();
    }
    interface  Presenter extends BasicsMVPContract.Presenter<View>{

        void getLiveDetails(String liveId);

        void onFollow(String userId);

        void getFileList(String liveId);

        void answerQuestion(String liveId,String questionId);

        void exitRoom(String liveId);
    }

}
