/*
 * Holds the user's balance, as a String, and a LogBean with one page of change records. Each
 * DataBean row carries the amount, change type name and code, remark, time, is_add, and another
 * user's head image, name and follow flag. getItemType lets a multi-type BaseQuickAdapter pick a
 * layout per row.
 */
package com.ixvera.MicroSchool.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CurrencyBean {
    private String user_money;
    private LogBean log;

    public String getUser_money() {
        return user_money;
    }

    public LogBean getLog() {
        return log;
    }

    /**
     * Nests the paging data inside the balance response, so last_page and the data list come from
     * log, not from CurrencyBean itself.
     */
    public static class LogBean {
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A row of MyCurrencyAdapter: change_type 5 (a tip between users, the rows the follow
         * toggle touches) uses item type 1, the row with avatar and name; every other change uses 0.
         */
        public static class DataBean implements MultiItemEntity {
            private int is_add;
            /**
             * Money values stay Strings and are returned unparsed; is_add is a separate int flag
             * beside the amount.
             */
            private String change_money;
            private String change_type_name;
            private String remark;
            private String create_time;
            private int is_me;
            private int is_follow;
            private String gift_head_img;
            private String gift_user_name;
            private int user_id;
            private int change_type;

            public int getIs_add() {
                return is_add;
            }

            public String getChange_money() {
                return change_money;
            }

            public String getChange_type_name() {
                return change_type_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_me() {
                return is_me;
            }

            public int getIs_follow() {
                return is_follow;
            }

            /**
             * The only setter in the file, so after a follow change a row can be updated in place.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getGift_head_img() {
                return gift_head_img;
            }

            public String getGift_user_name() {
                return gift_user_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getChange_type() {
                return change_type;
            }

            @Override
            public int getItemType() {
                // For example, change_type 5 gives 1, while change_type 3, or 0 as the unset
                // default, gives 0. Any type other than 5 falls back to layout 0.
                return change_type == 5 ? 1 : 0;
            }
        }
    }
}
