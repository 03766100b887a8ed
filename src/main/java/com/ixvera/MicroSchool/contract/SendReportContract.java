/*
 * Declares a report request that carries an id and a list of files, plus a success callback on the
 * view that takes no arguments.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

public interface SendReportContract {

    interface View extends BasicsMVPContract.View {
        void sendReportSuccess();
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void sendReport(String id,List<File> file);
    }
}
