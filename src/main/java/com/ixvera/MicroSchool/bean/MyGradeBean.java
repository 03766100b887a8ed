/*
 * Read-only grade summary: answer count, score, a correct value held as a String, the current vip
 * level and the score needed for the next level.
 */
package com.ixvera.MicroSchool.bean;

public class MyGradeBean {
    private int answer_num;
    private int score;
    private String correct;
    private int vip;
    private int next_vip_score;

    public int getAnswer_num() {
        return answer_num;
    }

    public int getScore() {
        return score;
    }

    public String getCorrect() {
        return correct;
    }

    public int getVip() {
        return vip;
    }

    public int getNext_vip_score() {
        return next_vip_score;
    }
}
