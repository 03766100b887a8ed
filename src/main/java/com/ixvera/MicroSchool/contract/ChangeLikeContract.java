/*
 * Preference-change contract: getCourse loads a CourseCategoryBean list, and changeLike sends the
 * chosen categoryIds as one String along with a pageNum, answered by changeLikeSuccess.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * 更换喜好
 */
public interface ChangeLikeContract {


    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getCourse();

        void changeLike(String categoryIds, String pageNum);
    }

    interface View extends BasicsMVPContract.View {

        void getCourseSuccess(List<CourseCategoryBean> datas);

        void changeLikeSuccess();
    }


}
