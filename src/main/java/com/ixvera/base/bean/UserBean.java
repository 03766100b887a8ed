/*
 * Holds the server's user record: a wrapper around one UserinfoBean with the account's id, token,
 * name, mobile, avatar and two more strings. Only id and head_img can be changed after parsing;
 * the other fields have getters alone.
 */
package com.ixvera.base.bean;

/**
 * The user returned by login, register and password reset; stored as JSON under SP_USERINFO.
 */
public class UserBean {

    /**
     * There is no setter, so this stays null unless a parser sets the field directly; callers get
     * it back as it is.
     */
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private int id;
        private String user_token;
        private String user_name;
        private String mobile;
        private String head_img;
        private String t_user_id;
        private String user_sig;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_token() {
            return user_token;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead_img() {
            return head_img;
        }

        /**
         * The only setter besides setId, so the avatar can be changed on the object without a new
         * answer from the server.
         */
        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getT_user_id() {
            return t_user_id;
        }

        public String getUser_sig() {
            return user_sig;
        }
    }
}
