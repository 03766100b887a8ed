package com.ixvera.base.dao.rx;

/**
 * A server answer whose code is not success, with that code and message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
