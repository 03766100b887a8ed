/*
 * Describes one course for sign-up: its category, title, type, section count, total time, sign
 * time, price and remaining places, the owner's profile fields, the viewer's purchase flag and an
 * order id. A nested UserBean adds one virtual-money string. Every field is read-only through this
 * class.
 */
package com.ixvera.MicroSchool.bean;

public class SignDetailsBean {
    private String cate_name;
    private String title;
    private int type;
    private int total_section;
    private int total_time;
    private String sign_time;
    private String head_img;
    private int is_me;
    private int is_follow;
    private int user_id;
    private String user_nickname;
    private String label;
    /**
     * price is a String while residue_num is an int, so any arithmetic with price first needs a
     * parse.
     */
    private String price;
    private int residue_num;
    /**
     * Nested UserBean whose only content is user_virtual_money; getUser returns null if it was
     * never filled.
     */
    private UserBean user;
    /**
     * is_buy is an int flag and order_id a plain int; neither is checked against the other here.
     */
    private int is_buy;
    private int order_id;

    public String getCate_name() {
        return cate_name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getTotal_section() {
        return total_section;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getIs_me() {
        return is_me;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public int getResidue_num() {
        return residue_num;
    }

    public UserBean getUser() {
        return user;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getOrder_id() {
        return order_id;
    }

    public static class UserBean {
        private String user_virtual_money;

        public String getUser_virtual_money() {
            return user_virtual_money;
        }
    }
}
