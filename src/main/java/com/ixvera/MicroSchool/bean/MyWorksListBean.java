/*
 * Holds one page of the user's works. A DataBean combines question-style fields (remark and
 * counters), course-style fields (schedule, price, sign values, sections) and content fields. An
 * entry may use only some of these and leave the rest at null or 0. Course entries carry a nested
 * list of SectionBean, each a read-only section with its own title, date, and start and end
 * strings. Only isSelect can change after loading.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyWorksListBean {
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
         * Local selection flag, false until setSelect is called; bean tools see its property name
         * as select.
         */
        private boolean isSelect;
        private String cate_name;
        private String title;
        private String remark;
        private int reply_num;
        private int comment_num;
        private int collect_num;
        private String thumb_image_url;
        private int type;
        private int total_section;
        private int total_time;
        private String sign_time;
        private String price;
        private int residue_num;
        private String content;
        /**
         * content_img_arr is a list of image strings, while thumb_image and thumb_image_url are
         * single strings. None of them is derived from another here.
         */
        private List<String> content_img_arr;
        private String short_detail;
        private int id;
        /**
         * Null when unfilled, so check it before iterating the sections.
         */
        private List<SectionBean> section;
        private int cate_id;
        /**
         * sign_up and sign_down are ints while sign_time is a String, and this class does not
         * relate them.
         */
        private int sign_up;
        private int sign_down;
        private String thumb_image;
        private String introduction;
        private int aid;
        private int answer_id;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public int getReply_num() {
            return reply_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public String getThumb_image_url() {
            return thumb_image_url;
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

        public String getPrice() {
            return price;
        }

        public int getResidue_num() {
            return residue_num;
        }

        public String getContent() {
            return content;
        }

        public List<String> getContent_img_arr() {
            return content_img_arr;
        }

        public String getShort_detail() {
            return short_detail;
        }

        public int getId() {
            return id;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public int getCate_id() {
            return cate_id;
        }

        public int getSign_up() {
            return sign_up;
        }

        public int getSign_down() {
            return sign_down;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getAid() {
            return aid;
        }

        public int getAnswer_id() {
            return answer_id;
        }

        public static class SectionBean {
            /**
             * An int flag, not a boolean; its values are not read here.
             */
            private int is_free;
            private String title;
            /**
             * live_date, start_time and end_time are Strings, so any time arithmetic needs parsing
             * first.
             */
            private String live_date;
            private String start_time;
            private String end_time;

            public int getIs_free() {
                return is_free;
            }

            public String getTitle() {
                return title;
            }

            public String getLive_date() {
                return live_date;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
