/*
 * Wraps one teacher authentication record: a title, a code, an int status and two lists of
 * strings. Both levels expose getters only, and getTeacher_auth returns null when the record was
 * never filled.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class TeacherAuthBean {
    private TeacherAuthInfoBean teacher_auth;

    public TeacherAuthInfoBean getTeacher_auth() {
        return teacher_auth;
    }

    public static class TeacherAuthInfoBean {
        private String title;
        private String code;
        private int status;
        /**
         * thumb_id_arr and thumb_arr are separate lists; nothing here keeps their sizes or order
         * aligned.
         */
        private List<String> thumb_id_arr;
        private List<String> thumb_arr;

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getThumb_id_arr() {
            return thumb_id_arr;
        }

        public List<String> getThumb_arr() {
            return thumb_arr;
        }
    }
}
