/*
 * Pages orders by user id, status, page number and page size, all as Strings. It also follows a
 * user by beUserId, with success callbacks only.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.OrderListBean;
import com.ixvera.base.contract.StatusContract;

public interface OrderContract {
    interface View extends StatusContract.View{

        void getOrderListSuccess(OrderListBean data);

        void onFollowSuccess();
    }
    interface OrderPresenter extends StatusContract.Presenter<View>{
        void getOrderList(String userId,String status,String pageNum,String pageSize);

        void onFollow(String beUserId);
    }
}
