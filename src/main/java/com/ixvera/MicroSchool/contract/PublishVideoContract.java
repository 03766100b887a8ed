/*
 * Requests only course categories by school id and level. The View receives them as a list of
 * CourseCategoryBean.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

public interface PublishVideoContract {
    interface View extends BasicsMVPContract.View{

        void getCourseSuccess(List<CourseCategoryBean> data);
    }
    interface Presenter extends  BasicsMVPContract.Presenter<View>{
        void getCourse(String schoolId, String level);
    }
}
