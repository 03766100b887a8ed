/*
 * Holds everything about one course, read through getters. This covers headline data (title,
 * category, type, price, counts, share and thumb addresses), the caller's own flags (is_me,
 * is_me_sign, is_collection, is_sign_order, is_audition), a list of TeacherArrBean and a list of
 * SectionBean. The class and both nested types implement Serializable, so the whole object graph
 * can be written with Java serialization. Only TeacherArrBean.setIs_follow changes a value after
 * loading.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-transient field's object to be serializable, and the two
 * lists hold SectionBean and TeacherArrBean, so those implement Serializable too. No
 * serialVersionUID is declared, so the id is computed from the class shape, and adding or removing
 * a field makes earlier serialized forms unreadable.
 */
public class CourseDetailsBean implements Serializable {
    private String thumb_image_url;
    private int is_collection;
    private int is_sign_order;
    /**
     * A String here, while CourseListBean.DataBean keeps residue_num as an int.
     */
    private String residue_num;
    private int is_audition;
    private int user_id;
    private String sign_time;
    private String share_url;
    private String short_detail;
    private List<String> content_img_url;
    private String title;
    private String cate_name;
    private String type_name;
    private int total_section;
    private int total_time;
    /**
     * Price is kept as a String, so it is returned exactly as stored, with no rounding.
     */
    private String price;
    private int sign_up;
    private int sign_down;
    private String insufficient;
    private List<TeacherArrBean> teacher_arr;
    private int is_me;
    private int is_me_sign;
    private List<SectionBean> section;
    private int type;
    private int id;

    public String getThumb_image_url() {
        return thumb_image_url;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getIs_sign_order() {
        return is_sign_order;
    }

    public String getResidue_num() {
        return residue_num;
    }

    public int getIs_audition() {
        return is_audition;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShort_detail() {
        return short_detail;
    }

    public List<String> getContent_img_url() {
        return content_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getType_name() {
        return type_name;
    }

    public int getTotal_section() {
        return total_section;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getPrice() {
        return price;
    }

    public int getSign_up() {
        return sign_up;
    }

    public int getSign_down() {
        return sign_down;
    }

    public String getInsufficient() {
        return insufficient;
    }

    public List<TeacherArrBean> getTeacher_arr() {
        return teacher_arr;
    }

    public int getIs_me() {
        return is_me;
    }

    public int getIs_me_sign() {
        return is_me_sign;
    }

    public List<SectionBean> getSection() {
        return section;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    /**
     * One section of the course. Its group_id is a String while live_id and id are ints.
     */
    public static class SectionBean implements Serializable {
        private String title;
        private int status;
        private String group_id;
        private int live_id;
        private int id;

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getGroup_id() {
            return group_id;
        }

        public int getLive_id() {
            return live_id;
        }

        public int getId() {
            return id;
        }
    }

    public static class TeacherArrBean implements Serializable {
        private int is_follow;
        private int teacher_id;
        private String head_img;
        private String user_nickname;

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * The only setter in this class and its nested types, so a follow toggle can update a
         * teacher entry in place.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getTeacher_id() {
            return teacher_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
