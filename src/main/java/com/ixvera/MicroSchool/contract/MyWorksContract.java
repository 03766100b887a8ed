/*
 * Pages works by user id, page, status and type, all as Strings. It deletes a work by course id
 * and course type.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.base.contract.StatusContract;

public interface MyWorksContract {
    interface View extends StatusContract.View{
        void getWorksListSuccess(MyWorksListBean data);

        void deleteSuccess();
    }
    interface MyWorksPresenter extends StatusContract.Presenter<View>{
        void getWorksList(String userId,String pageNum,String status,String type);

        void deleteWorks(String courseId,String courseType);

    }
}
