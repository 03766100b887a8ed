/*
 * Pairs a View told of the course id after a create or an edit with a Presenter that sends or
 * edits a live course. Every value is passed as a String, so nothing here checks prices or times.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * Creating and editing a live course.
 */
public interface CreatLiveCourseContract {

    interface View extends BasicsMVPContract.View {
        /**
         * Both callbacks hand back one course id string, so the View can't tell a create from an
         * edit by the argument alone.
         */
        void sendLiveCourseSuccess(String courseId);

        void editLiveCourseSuccess(String courseId);
    }

    interface Presenter extends BasicsMVPContract.Presenter<View> {
        void sendLiveCourse(String start_time, String end_time, String share_price, String my_price, String look_price,
                            String class_begin_time, String class_every_start_time, String video_time, String descript,
                            String important_note, String videos);

        /**
         * Starts with relace_course_id, then repeats sendLiveCourse's eleven values in the same
         * order, then adds live_start_time and live_end_time, thirteen Strings in all after the
         * id.
         */
        void editLiveCourse(String relace_course_id, String start_time, String end_time, String share_price, String my_price,
                            String look_price, String class_begin_time, String class_every_start_time, String video_time,
                            String descript, String important_note, String videos, String live_start_time, String live_end_time);
    }
}
