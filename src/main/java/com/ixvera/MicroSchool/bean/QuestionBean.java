/*
 * Carries one question: its problem text, content, single image, image list, answer choices,
 * answer time, type, category id and aid. It implements Serializable, so a whole instance can be
 * written with Java serialization. Every field is reachable only through a getter.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {
    private int answer_time;
    private int type;
    private String image;
    private String problem;
    private String content;
    /**
     * image_url and answer_arr are returned as the stored list references, so a change made
     * through a returned list also changes this object's list.
     */
    private List<String> image_url;
    private List<String> answer_arr;
    private int cate_id;
    private int aid;

    public int getAnswer_time() {
        return answer_time;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getProblem() {
        return problem;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImage_url() {
        return image_url;
    }

    public List<String> getAnswer_arr() {
        return answer_arr;
    }

    public int getCate_id() {
        return cate_id;
    }

    public int getAid() {
        return aid;
    }
}
