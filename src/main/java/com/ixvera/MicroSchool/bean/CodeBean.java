/*
 * Wraps a single int code, read through getCode, which reads 0 when unset.
 */
package com.ixvera.MicroSchool.bean;

public class CodeBean {
    private int code;

    public int getCode() {
        return code;
    }
}
