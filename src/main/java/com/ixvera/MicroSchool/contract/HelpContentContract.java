/*
 * getHelpCenter takes no input, and the view receives the content as a HelpCenterBean through
 * getHelpCenterSuccess.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.HelpCenterBean;
import com.ixvera.base.contract.StatusContract;

public interface HelpContentContract {

    interface View extends StatusContract.View {

        void getHelpCenterSuccess(HelpCenterBean agreementBean);

    }

    interface Presenter extends StatusContract.Presenter<View> {

        void getHelpCenter();
    }
}
