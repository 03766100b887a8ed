/*
 * Summary for a message home screen: unread and per-kind counts held as Strings, plus a nested
 * page of system messages. SystemNewBean has its own last_page and data list, so system messages
 * page separately from this summary. Only is_read can change after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyMessageHomeBean {
    /**
     * The counts are Strings, so they must be parsed before comparing or adding. A null count was
     * never filled.
     */
    private String total_no_read_num;
    private SystemNewBean system_new;
    private String invite_num;
    private String comment_num;
    private String reply_num;
    private String like_num;

    public String getTotal_no_read_num() {
        return total_no_read_num;
    }

    public SystemNewBean getSystem_new() {
        return system_new;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public static class SystemNewBean {
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * An int flag; setIs_read lets a caller record a read locally.
             */
            private int is_read;
            private String type_name;
            private String create_time;
            private String content;
            private int aid;
            private int type;
            /**
             * link, aid and type are only stored; nothing in this class chooses between them.
             */
            private String link;

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public String getType_name() {
                return type_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public int getAid() {
                return aid;
            }

            public int getType() {
                return type;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
