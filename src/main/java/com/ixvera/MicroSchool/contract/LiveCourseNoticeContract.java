/*
 * Declares a course notice screen that sends a notice from a title and times, uploads a cover
 * image, and makes a sign request from files.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * @desc :直播课预告
 */
public interface LiveCourseNoticeContract {

    interface View extends BasicsMVPContract.View {

        void sendLiveCourseNoticeSuccess();

        //上传封面图片
        void upLoadImageSuccess(String url);

        void getVideoSignSuccess(SignBean data);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        /**
         * The start and end times are plain Strings, so this interface fixes no format, range or
         * order for them.
         */
        void sendLiveCourseNotice(String title, String time, String endTime);

        void upLoadImage(List<File> file);

        void getVidoSign(List<File> file);
    }
}
