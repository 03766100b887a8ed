/*
 * The Presenter declares no methods of its own. The View has grade and score content callbacks
 * taking a MyGradeBean and a String.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyGradeBean;
import com.ixvera.base.contract.StatusContract;

public interface MyGradeContract {
    interface View extends StatusContract.View{
        void getMyGradeSuccess(MyGradeBean data);

        void getScoreContentSuccess(String data);
    }
    interface Presenter extends StatusContract.Presenter<View>{

    }
}
