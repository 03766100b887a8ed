/*
 * Declares a StatusContract pair for teacher authentication. Details can be submitted with or
 * without image files, and images can be uploaded on their own. The view receives a
 * TeacherAuthBean or an uploaded image string.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.TeacherAuthBean;
import com.ixvera.base.contract.StatusContract;

import java.io.File;
import java.util.List;

public interface TeacherAuthContract {

    interface View extends StatusContract.View {
        void getTeacherAuthSuccess(TeacherAuthBean teacherAuth);

        /**
         * Although it starts with set, this is a View callback that receives a TeacherAuthBean.
         */
        void setTeacherAuth(TeacherAuthBean teacherAuth);

        void uploadImageSuccess(String image);
    }

    interface Presenter extends StatusContract.Presenter<View> {

        void setTeachAuth( String realName,String idcard,String styleName);

        void upLoadImage(List<File> object);

        /**
         * Takes the same three strings as setTeachAuth, plus a list of image files.
         */
        void setTeachAuthIsImage( String realName,String idcard,String styleName,List<File> imgs);
    }
}
