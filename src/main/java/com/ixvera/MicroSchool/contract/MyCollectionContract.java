/*
 * Builds on StatusContract. It lists collections by user id, type and paging, deletes by collect
 * id and type, and follows a user by id.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyCollectListBean;
import com.ixvera.base.contract.StatusContract;

public interface MyCollectionContract {
    interface View extends StatusContract.View{
        void getCollectListSuccess(MyCollectListBean data);

        void deleteSuccess();

        void onFollowSuccess();
    }
    interface MyCollectPresenter extends StatusContract.Presenter<View>{
        /**
         * Page number and page size are Strings here, not ints.
         */
        void getCollectList(String userId,String type,String pageNum,String pageSize);

        void deleteCollect(String collectId,String type);

        void onFollow(String userId);
    }
}
