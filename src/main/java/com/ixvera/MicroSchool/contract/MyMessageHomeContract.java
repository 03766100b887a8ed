/*
 * Pages messages by user id and page number only, with no page size. It also marks one message
 * read by its id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.base.contract.StatusContract;

public interface MyMessageHomeContract {
    interface View extends StatusContract.View{
        void getMessageHomeListSuccess(MyMessageHomeBean data);

        void onMessageReadSuccess();

    }
    interface Presenter extends StatusContract.Presenter<View>{
        void getMessageHomeList(String userId,String pageNum);

        void onMessageRead(String messageId);

    }
}
