/*
 * Declares four requests: load course categories, upload images, get a video signature for a file
 * list and publish a video. The View has a callback for each result.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

public interface SendVideoContract {

    interface View extends BasicsMVPContract.View {
        void getCourseSuccess(List<CourseCategoryBean> list);

        void sendVideoSuccess();

        void getVideoSignSuccess(SignBean sign);
        /**
         * Takes one url string, while upLoadImage takes a list of files.
         */
        void upLoadImageSuccess(String url);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void getCourse(String type,String id);
        /**
         * All six values are strings; cover and videoUrl are passed as text, not as files.
         */
        void sendVideo(String categoryId,String cover,String welfareTime,String videoUrl,String describe,String title);
        void upLoadImage(List<File> images);
        void getVidoSign(List<File> object);
    }
}
