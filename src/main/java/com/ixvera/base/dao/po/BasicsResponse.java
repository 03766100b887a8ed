package com.ixvera.base.dao.po;

/**
 * The envelope of every Api answer: code 1 means success, msg tells why otherwise, data is the
 * payload.
 */
public class BasicsResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
