/*
 * Declares one report request and a success callback on the view that takes no arguments.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface ReportContract {

    interface View extends BasicsMVPContract.View{
        void sendReportSuccess();
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        /**
         * All four values, including type and id, are passed as plain strings.
         */
        void sendReport(String reason, String type, String id, String content);

    }
}
