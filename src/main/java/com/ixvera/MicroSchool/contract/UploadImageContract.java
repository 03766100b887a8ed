/*
 * Declares an image upload that takes an ArrayList of files and a success callback that takes no
 * arguments.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.ArrayList;

public interface UploadImageContract {

    interface View extends BasicsMVPContract.View {
        void uploadSuccess();
    }

    interface UploadImagePresenter extends BasicsMVPContract.Presenter<View> {
        /**
         * Requires an ArrayList specifically, so a general List cannot be passed without
         * converting it.
         */
        void uploadImage(ArrayList<File> file);
    }
}
