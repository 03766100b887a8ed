/*
 * Two upload paths share one shape: each takes a List<File> and answers with a single image URL
 * String, one for the header image and one for the general image set.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

/**
 * 基本信息
 */
public interface BaseInfoContract {

    interface View extends BasicsMVPContract.View {
        void upLoadHeaderImageSuccess(String imageUrl);

        void upLoadAllImageSuccess(String imageUrl);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void upLoadHeaderImage(List<File> file);

        void upLoadAllImage(List<File> file);
    }

}
