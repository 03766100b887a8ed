/*
 * Presenter's getContent takes no input, and the view's getContent receives the result as a plain
 * String named problem.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface AddLevelContract {

    interface AddLevelPresenter extends BasicsMVPContract.Presenter<View> {

        void getContent();
    }


    interface View extends BasicsMVPContract.View {

        void getContent(String problem);
    }


}
