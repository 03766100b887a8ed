/*
 * The Presenter's getContent takes no arguments, and the View's getContent receives the content as
 * a single String.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * @desc :时间表
 */
public interface LiveTimeTableContract {
    interface View extends BasicsMVPContract.View {

        void getContent(String content);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getContent();
    }
}
