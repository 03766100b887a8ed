/*
 * Account-binding contract: bindAccount submits type, account, name and a code, getAccount returns
 * the bound account for a type as a BindAccountBean, and upLoadImage sends files and reports a
 * URL. Only the upload has a fail callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.BindAccountBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.io.File;
import java.util.List;

public interface BindAccountContract {


    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void bindAccount(String type, String account, String name, String code);

        void getAccount(String type);

        void upLoadImage(List<File> file);
    }

    interface View extends BasicsMVPContract.View {
        void bindAccountSuccess();

        void getAccountSuccess(BindAccountBean data);

        void upLoadImageSuccess(String url);

        void upLoadImageFail();
    }


}
