/*
 * Profile-edit contract: editUserInfo submits the whole profile in one call, and the two upload
 * methods turn local files into URL Strings returned through their success callbacks. headImage is
 * a String, the same type those upload callbacks deliver. Edit results and loaded profiles both
 * arrive as an EditUserBean.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.EditUserBean;
import com.ixvera.base.contract.StatusContract;

import java.io.File;
import java.util.List;

/**
 * 编辑个人信息
 */
public interface EditUserContract {

    interface EditUserPresenter extends StatusContract.Presenter<View> {
        /**
         * All eight values are Strings in a fixed order, so swapping adjacent arguments still
         * compiles.
         */
        void editUserInfo(String type, String nickname, String gender, String signature,
                          String birthday, String school_id, String mark, String headImage);

        void upLoadHeaderImage(List<File> file);

        void upLoadAllImage(List<File> file);
    }


    interface View extends StatusContract.View {
        void editUserInfoSuccess(EditUserBean data);

        void getUserInfoSuccess(EditUserBean data);

        void upLoadHeaderImageSuccess(String url);

        void upLoadAllImageSuccess(String url);
    }


}
