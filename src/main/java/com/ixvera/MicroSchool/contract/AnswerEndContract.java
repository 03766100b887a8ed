/*
 * Result-screen contract whose presenter adds no requests of its own; the view accepts an
 * AnswerEndBean and a list of AllGradeBean entries through its two callbacks.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AllGradeBean;
import com.ixvera.MicroSchool.bean.AnswerEndBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface AnswerEndContract {

    interface AnswerEndPresenter extends StatusContract.Presenter<View> {

    }


    interface View extends StatusContract.View {
        void getAnswerResultSuccess(AnswerEndBean data);

        void getAllGrade(List<AllGradeBean> allGradeBeans);
    }


}
