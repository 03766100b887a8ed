/*
 * Declares the host side of a live session keyed by live id. It covers the share URL, close
 * information, closing the session and its details.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.view.live.bean.CloseLiveBean;
import com.ixvera.MicroSchool.view.live.bean.LiveDetailBean;
import com.ixvera.base.contract.BasicsMVPContract;

public interface OpenLiveContract {
    interface View extends BasicsMVPContract.View{
        void onShareSuccess(String data);

        void getLiveInformationSuccess(CloseLiveBean data);

        void closeLiveSuccess(CloseLiveBean data);

        /**
         * Receives the nested LiveDetailBean.DataBean rather than a whole bean.
         * getLiveInformationSuccess and closeLiveSuccess both take a CloseLiveBean.
         */
        void getOpenLiveDetailsSuccess2(LiveDetailBean.DataBean data);
    }
    interface Presenter extends BasicsMVPContract.Presenter<View>{
        void onShareUrl();

        void getCloseInformation(String liveId);

        void closeLive(String liveId);

        void getOpenLiveDetails(String liveId);
    }
}
