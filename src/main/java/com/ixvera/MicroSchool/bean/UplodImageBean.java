/*
 * Holds one id as a String; getId returns null until that field is filled.
 */
package com.ixvera.MicroSchool.bean;

public class UplodImageBean {
    private String id;

    public String getId() {
        return id;
    }
}
