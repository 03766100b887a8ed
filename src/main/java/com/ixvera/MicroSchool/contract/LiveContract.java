/*
 * Both View and Presenter are empty, adding nothing beyond what BasicsMVPContract already
 * declares.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface LiveContract {
    interface View extends  BasicsMVPContract.View{

    }
    interface Presenter extends BasicsMVPContract.Presenter<View>{

    }
}
