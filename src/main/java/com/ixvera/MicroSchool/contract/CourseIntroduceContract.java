/*
 * uploadImage sends a List<File>, and the view receives either the resulting URL String or a bare
 * failure callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * 课程介绍
 */
public interface CourseIntroduceContract {


    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void uploadImage(List<File> file);
    }

    interface View extends BasicsMVPContract.View {
        void uploadImageSuccess(String url);

        void uploadImageFail();
    }


}
