/*
 * Its Presenter has the same simple name as PersonDetailContract's, but the two are distinct
 * nested types.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface PersonHomeContract {
    interface View extends BasicsMVPContract.View{

    }
    interface  PersonDetailPresenter extends BasicsMVPContract.Presenter<View>{

    }
}
