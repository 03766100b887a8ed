package com.ixvera.MicroSchool.bean;

/**
 * The app's information from the server: the latest version, compared with the installed one.
 */
public class UpdateAppBean {
    private String version;

    public String getVersion() {
        return version;
    }
}
