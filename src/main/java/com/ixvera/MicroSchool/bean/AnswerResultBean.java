/*
 * Wraps one int field, is_correct, which reads 0 when unset.
 */
package com.ixvera.MicroSchool.bean;

public class AnswerResultBean {
    private int is_correct;

    public int getIs_correct() {
        return is_correct;
    }
}
