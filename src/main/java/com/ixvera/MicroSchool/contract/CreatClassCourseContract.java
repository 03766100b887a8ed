/*
 * Pairs a View told of a created course's id or an edited course's id with a Presenter that sends
 * or edits a class course. Every value passes as a String.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * Creating and editing a class course.
 */
public interface CreatClassCourseContract {

    interface View extends BasicsMVPContract.View {
        void sendClassCourseSuccess(String courseId);

        void editClassCourseSuccess(String id);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void sendClassCourse(String date, String time, String quiz, String relaceCourseId, String begin,
                             String end, String ext1, String ext2, String courses, String teachers,
                             String all_days, String last_classes);

        /**
         * Takes the same twelve values as sendClassCourse, in the same order after a leading id,
         * and adds course_begin_time at the end; all are Strings, so a swapped argument still
         * compiles.
         */
        void editClassCourse(String id, String date, String time, String quiz, String relaceCourseId, String begin,
                             String end, String ext1, String ext2, String courses, String teachers,
                             String all_days, String last_classes, String course_begin_time);
    }
}
