/*
 * Pages launched items by user id with String paging and deletes one by question id. The delete
 * callback is named deleteMyQuestionSuccess.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyLaunchBean;
import com.ixvera.base.contract.StatusContract;

public interface MyLaunchContract {
    interface View extends StatusContract.View{

        void getMyLaunchListSuccess(MyLaunchBean data);

        void deleteMyQuestionSuccess();
    }
    interface MyLaunchPresenter extends StatusContract.Presenter<View>{
        void getMyLaunchList(String userId,String pageNum,String pageSize);

        void deleteMyLaunch(String questionId);
    }
}
