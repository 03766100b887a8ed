/*
 * Pairs a View that takes a DownLoadFileBean list and a follow acknowledgement with a Presenter
 * typed to that View, whose two requests each take one string id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

public interface RecordingPlayContract {

    interface View extends BasicsMVPContract.View {
        void getFileListSuccess(List<DownLoadFileBean> list);

        void onFollowSuccess();
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getFileList(String id);

        void onFollow(String peopleId);
    }
}
