/*
 * Holds nine int visibility switches for sections of a user's profile, each with a getter and
 * setter. The notes above give 0 for no and 1 for yes for six of them. Ints default to 0, so on a
 * fresh instance those six documented switches all read as not shown until values are set. The
 * class is Serializable, so an instance can be serialized as a whole.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;

/**
 * No setter limits a value to 0 or 1. Any int is stored and returned unchanged, so a value such as
 * 2 passes through as it is.
 */
public class ChangePrivacyBean implements Serializable {
//    is_select_my_friend	是否显示我的同学：0否 1是
//    is_select_my_level	是否显示我的考级：0否 1是
//    is_select_my_works	是否显示我的作品：0否 1是
//    is_select_my_collection	是否显示我的收藏：0否 1是
//    is_select_my_question	是否显示我的问答：0否 1是
//    is_select_my_initiate	是否显示我的发起：0否 1是

    private int is_select_my_friend;
    /**
     * The attention, fans and introduction switches follow the same naming but are not in the list
     * above. They are stored the same way, but their value meanings are not stated here.
     */
    private int is_select_my_attention;
    private int is_select_my_fans;
    private int is_select_my_level;
    private int is_select_my_works;
    private int is_select_my_collection;
    private int is_select_my_question;
    private int is_select_my_initiate;
    private int is_select_my_introduction;

    public int getIs_select_my_introduction() {
        return is_select_my_introduction;
    }

    public void setIs_select_my_introduction(int is_select_my_introduction) {
        this.is_select_my_introduction = is_select_my_introduction;
    }

    public int getIs_select_my_attention() {
        return is_select_my_attention;
    }

    public void setIs_select_my_attention(int is_select_my_attention) {
        this.is_select_my_attention = is_select_my_attention;
    }

    public int getIs_select_my_fans() {
        return is_select_my_fans;
    }

    public void setIs_select_my_fans(int is_select_my_fans) {
        this.is_select_my_fans = is_select_my_fans;
    }

    public int getIs_select_my_friend() {
        return is_select_my_friend;
    }

    public void setIs_select_my_friend(int is_select_my_friend) {
        this.is_select_my_friend = is_select_my_friend;
    }

    public int getIs_select_my_level() {
        return is_select_my_level;
    }

    public void setIs_select_my_level(int is_select_my_level) {
        this.is_select_my_level = is_select_my_level;
    }

    public int getIs_select_my_works() {
        return is_select_my_works;
    }

    public void setIs_select_my_works(int is_select_my_works) {
        this.is_select_my_works = is_select_my_works;
    }

    public int getIs_select_my_collection() {
        return is_select_my_collection;
    }

    public void setIs_select_my_collection(int is_select_my_collection) {
        this.is_select_my_collection = is_select_my_collection;
    }

    public int getIs_select_my_question() {
        return is_select_my_question;
    }

    public void setIs_select_my_question(int is_select_my_question) {
        this.is_select_my_question = is_select_my_question;
    }

    public int getIs_select_my_initiate() {
        return is_select_my_initiate;
    }

    public void setIs_select_my_initiate(int is_select_my_initiate) {
        this.is_select_my_initiate = is_select_my_initiate;
    }
}
