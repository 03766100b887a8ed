/*
 * Declares a request for timetable data and a request to enter a live course, with a View callback
 * for each that takes a result bean.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.IntoLiveCourseBean;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.base.contract.BasicsMVPContract;

public interface TimeTableContract {

    interface View extends BasicsMVPContract.View {

        void getTimeTableSuccess(TimeTableBean timeTable);

        void intoLiveCourseSuccess(IntoLiveCourseBean liveCourse);

    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        /**
         * nowDate is passed as a string, not as a date type.
         */
        void getTimeTableContract(String nowDate, String courseId);

        void intoLiveCourse(String id);
    }
}
