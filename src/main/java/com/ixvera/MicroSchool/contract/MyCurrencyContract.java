/*
 * Lists currency records filtered by type, page, status and a start and end time, all as Strings.
 * It also follows a user by id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.base.contract.StatusContract;

public interface MyCurrencyContract {
    interface View extends StatusContract.View{
        void getCurrencySuccess(CurrencyBean data);

        void onFollowSuccess();
    }
    interface Presenter extends StatusContract.Presenter<View>{
        void getCurrency(String type,String pageNum,String status,String startTime,String endTime);

        void onFollow(String userId);
    }
}
