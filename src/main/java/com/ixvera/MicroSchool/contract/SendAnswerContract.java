/*
 * Declares one answer submission that takes a question detail id, a list of files and text
 * content.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

public interface SendAnswerContract {

    interface View extends BasicsMVPContract.View {
        /**
         * Takes no arguments, so the view gets no data back about the submitted answer.
         */
        void sendAnswerSuccess();
    }

    interface SendAnswerPresenter extends BasicsMVPContract.Presenter<View> {
        void sendAnswer(String questionDetailId,List<File> file,String content);
    }
}
