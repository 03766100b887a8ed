/*
 * Holds a user's profile values: nickname, sex and birth year, province, introduction text and
 * images, and head image. Images come in pairs: head_img beside head_img_url, and introduction_img
 * as one String beside introduction_img_url as a list. Every field is read-only.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class EditUserBean {
    private String user_nickname;
    private int sex;
    private String birth_year;
    private String province;
    private String introduction;
    private List<String> introduction_img_url;
    private String introduction_img;
    private String head_img;
    private String head_img_url;

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth_year() {
        return birth_year;
    }

    public String getProvince() {
        return province;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getIntroduction_img_url() {
        return introduction_img_url;
    }

    public String getIntroduction_img() {
        return introduction_img;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHead_img_url() {
        return head_img_url;
    }
}
