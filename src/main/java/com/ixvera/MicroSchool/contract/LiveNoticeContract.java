/*
 * Declares a live notice screen like LiveCourseNoticeContract, except that sendLiveNotice also
 * carries channel, cover image, course name and course id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * @desc :发送直播预告
 */
public interface LiveNoticeContract {

    interface View extends BasicsMVPContract.View {

        void sendLiveNoticeSuccess();

        //上传封面图片
        void upLoadImageSuccess(String url);

        void getVideoSignSuccess(SignBean data);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        /**
         * All seven parameters are Strings, so swapping two at a call site still compiles. Keep
         * the declared order exactly.
         */
        void sendLiveNotice(String title, String startTime, String endTime, String channelId, String coverImg, String courseName, String courseId);

        void upLoadImage(List<File> file);

        void getVidoSign(List<File> file);
    }
}
