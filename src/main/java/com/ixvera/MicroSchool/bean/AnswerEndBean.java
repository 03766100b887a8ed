/*
 * Result of finishing an answering session. It holds the wrong-answer count, the session score and
 * the user's total score, a nested UserBean with the user's updated figures, and the ids of the
 * wrong questions. Both the outer and nested classes implement Serializable, so the whole graph
 * can be serialized as long as the bad_id list implementation is serializable too, as ArrayList
 * is.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields changes it, and data serialized before the change can no longer be read.
 */
public class AnswerEndBean implements Serializable {

    /**
     * bad_num : 3
     * score : 5
     * user_total_score : 100
     * user : {"id":541,"score":"100","vip":3,"vip_name":"三级","answer_num":5,"bad_num":3,"correct":"80%","next_vip_score":1200}
     * bad_id : ["1","3","5"]
     */

    private int bad_num;
    /**
     * This score is an int, while UserBean.score is a String. In the sample above the session
     * score is 5 and the user's score is "100".
     */
    private int score;
    private int user_total_score;
    /**
     * Stays null until it is set, so callers must check it before reading its fields.
     */
    private UserBean user;
    /**
     * Question ids are held as Strings. In the sample its size matches bad_num (three ids for
     * bad_num 3), but nothing here enforces that, and the list is null if it is never set.
     */
    private List<String> bad_id;

    public int getBad_num() {
        return bad_num;
    }

    public void setBad_num(int bad_num) {
        this.bad_num = bad_num;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUser_total_score() {
        return user_total_score;
    }

    public void setUser_total_score(int user_total_score) {
        this.user_total_score = user_total_score;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<String> getBad_id() {
        return bad_id;
    }

    public void setBad_id(List<String> bad_id) {
        this.bad_id = bad_id;
    }

    /**
     * The user's totals after this session. It implements Serializable so that an AnswerEndBean
     * with a non-null user can be serialized along with it.
     */
    public static class UserBean implements Serializable {
        /**
         * id : 541
         * score : 100
         * vip : 3
         * vip_name : 三级
         * answer_num : 5
         * bad_num : 3
         * correct : 80%
         * next_vip_score : 1200
         */

        private int id;
        /**
         * This is a String, unlike the outer int score, so parse it before comparing it with the
         * int next_vip_score.
         */
        private String score;
        private int vip;
        private String vip_name;
        private int answer_num;
        private int bad_num;
        /**
         * Holds a preformatted percentage such as "80%" in the sample, so the percent sign must be
         * removed before any numeric use.
         */
        private String correct;
        private int next_vip_score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public int getBad_num() {
            return bad_num;
        }

        public void setBad_num(int bad_num) {
            this.bad_num = bad_num;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public int getNext_vip_score() {
            return next_vip_score;
        }

        public void setNext_vip_score(int next_vip_score) {
            this.next_vip_score = next_vip_score;
        }

    }
}
