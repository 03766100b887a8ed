/*
 * View and OfferDetailPresenter are both empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface OfferDetailContract {
    interface View extends BasicsMVPContract.View{

    }
    interface OfferDetailPresenter extends BasicsMVPContract.Presenter<View>{

    }
}
