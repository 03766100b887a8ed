/*
 * Course-selection contract: getCourse takes favour and flag as Strings, and the view receives the
 * categories as a List<CourseCategoryBean> through getCourseSuccess.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * 选择课程
 */
public interface ChooseCourseContract {

    interface ChooseCoursePresenter extends BasicsMVPContract.Presenter<View> {

        void getCourse(String favour, String flag);

    }


    interface View extends BasicsMVPContract.View {
        void getCourseSuccess(List<CourseCategoryBean> datas);

    }


}
