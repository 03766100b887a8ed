/*
 * getContactUs takes no input, and the view receives either a ContactUsBean through
 * getContactUsSuccess or a bare getContactUsFail signal.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.ContactUsBean;
import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 联系我们
 */
public interface ContactUsContract {


    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getContactUs();
    }

    interface View extends BasicsMVPContract.View {

        void getContactUsSuccess(ContactUsBean data);

        void getContactUsFail();

    }


}
