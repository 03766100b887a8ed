/*
 * Holds one page of the user's questions, each with category, title, remark, an image string, an
 * id and a selection flag.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class MyQuestionBean {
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
         * isSelect is the only mutable field and is false until setSelect is called.
         */
        private boolean isSelect;
        private String cate_name;
        private String title;
        /**
         * A single String rather than a list; this class does not split it.
         */
        private String images_arr;
        private String remark;
        private int aid;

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

        public String getImages_arr() {
            return images_arr;
        }

        public String getRemark() {
            return remark;
        }

        public int getAid() {
            return aid;
        }
    }
}
