/*
 * Declares sign-up requests on StatusContract: load details, sign up, confirm payment by id or by
 * outTradeNo, and follow. The View has callbacks for these outcomes.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.SignDetailsBean;
import com.ixvera.base.contract.StatusContract;

public interface SignUpContract {

    interface View extends StatusContract.View {
        void getSignUpDetailsSuccess(SignDetailsBean signDetails);

        void toSignUpSuccess();

        void surePaySuccess();

        void onFollowSuccess();

        /**
         * The only failure callback here, and it carries an int error code.
         */
        void getSignDetailsFail(int errorCode);
    }

    interface Presenter extends StatusContract.Presenter<View> {

        void getSignUpDetails(String id);

        void toSignUp(String id);

        void surePay(String id);

        void onFollow(String getId);

        /**
         * The View has no callback with a matching name for this request.
         */
        void surePayNew(String outTradeNo);
    }
}
