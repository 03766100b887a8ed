/*
 * Both View and LocationPresneter are empty, declaring nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface LocationContract {
    interface View extends BasicsMVPContract.View{

    }
    interface LocationPresneter extends BasicsMVPContract.Presenter<View>{

    }
}
