/*
 * Pairs a no-argument getAboutUs request on the presenter with a getAboutUsSuccess callback that
 * hands the view an AgreementBean.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.base.contract.StatusContract;

public interface AboutUsContract {

    interface View extends StatusContract.View {

        void getAboutUsSuccess(AgreementBean agreementBean);

    }

    interface Presenter extends StatusContract.Presenter<View> {
       void getAboutUs();
    }

}
