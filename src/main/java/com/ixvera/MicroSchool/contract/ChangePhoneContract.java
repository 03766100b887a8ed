/*
 * Phone-change contract with a code request and a change request, each answered by its own success
 * callback; changePhone takes the code along with the new mobile and the account.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface ChangePhoneContract {

    interface ChangePhonePresenter extends BasicsMVPContract.Presenter<View> {

        void getVerificationCode(String mobile, String type, String pageNum);

        void changePhone(String mobile, String account, String code, String pageNum);

    }


    interface View extends BasicsMVPContract.View {
        void getCodeSuccess();

        void changePhoneSuccess();
    }


}
