/*
 * Declares a StatusContract pair for certifying a user and uploading images. Its View callbacks
 * take a UserCertificationBean or an image string with a type.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.UserCertificationBean;
import com.ixvera.base.contract.StatusContract;

import java.io.File;
import java.util.List;

public interface UserCertificationContract {

    interface View extends StatusContract.View {
        void userCertificationSuccess(UserCertificationBean userCertification);

        void setUserSuccess(UserCertificationBean userCertification);

        /**
         * Takes the image string along with a type string; upLoadImage takes its urlType first.
         */
        void upLoadImageSuccess(String image, String type);
    }

    interface Presenter extends StatusContract.Presenter<View> {

        /**
         * isShowLicense is passed as a string, not a boolean.
         */
        void userCertification(String realName, String idcard, String isShowLicense);

        void upLoadImage(String urlType, List<File> object);

    }
}
