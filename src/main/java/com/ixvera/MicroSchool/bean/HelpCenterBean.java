package com.ixvera.MicroSchool.bean;

/**
 * The help centre's text, HTML as the other notice texts.
 */
public class HelpCenterBean {
    private String content;

    public String getContent() {
        return content;
    }
}
