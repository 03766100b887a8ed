package com.ixvera.MicroSchool.bean;

import java.util.List;

/**
 * Read-only user profile for a home page that mixes display strings, int counts and int flags,
 * with no setter on any field.
 */
public class HomePageBean {
    private String head_img;
    private String user_nickname;
    /**
     * An int status, not a boolean; this class gives its values no meaning.
     */
    private int auth_status;
    private String vip_name;
    private int found_num;
    private int fans_num;
    private int friend_num;
    /**
     * Unlike the is_follow fields in the list beans, this one has no setter, so a follow toggle
     * cannot be recorded in this object.
     */
    private int is_follow;
    private String sex;
    private String birth_year;
    private String province;
    /**
     * A list of image strings that is null when unfilled, so check it before iterating.
     */
    private List<String> introduction_img_url;
    /**
     * Held as a String rather than a number, so it must be parsed before any arithmetic.
     */
    private String user_virtual_money;
    private int follow_num;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public String getVip_name() {
        return vip_name;
    }

    public int getFound_num() {
        return found_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getFriend_num() {
        return friend_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth_year() {
        return birth_year;
    }

    public String getProvince() {
        return province;
    }

    public List<String> getIntroduction_img_url() {
        return introduction_img_url;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public int getFollow_num() {
        return follow_num;
    }
}
