/*
 * changePwd submits the confirmed password with a code, mobile and accout, and changePwdSuccess is
 * the view's only callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 设置密码
 */
public interface ChangePwdContract {

    interface ChangePwdPresenter extends BasicsMVPContract.Presenter<View> {

        void changePwd(String confirmPassword, String code, String mobile, String accout);

    }


    interface View extends BasicsMVPContract.View {
        void changePwdSuccess();


    }


}
