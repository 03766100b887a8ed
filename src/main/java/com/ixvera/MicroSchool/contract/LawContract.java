/*
 * Builds on StatusContract rather than BasicsMVPContract. getAgreement takes no arguments, and the
 * View receives one AgreementBean.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.base.contract.StatusContract;

public interface LawContract {
    interface View extends StatusContract.View{

        void getAgreementSuccess(AgreementBean data);
    }
    interface Presenter extends StatusContract.Presenter<View>{

        void getAgreement();
    }
}
