/*
 * Declares a no-argument request for app messages; the view's callback for it takes an
 * UpdateAppBean. The view interface is spelled Veiw.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.UpdateAppBean;
import com.ixvera.base.contract.BasicsMVPContract;

public interface SettingContract {
    interface Veiw extends BasicsMVPContract.View {
        void getAppMessagesSuccess(UpdateAppBean bean);
    }

    interface SettingPresenter extends BasicsMVPContract.Presenter<Veiw> {
        void getAppMessages();
    }
}
