/*
 * Serializable record of a user's identity certification, with a getter and setter for each field.
 * It holds a name and an ID card number, plus three images (front, reverse and hand), each kept as
 * an int next to a URL String. It also holds an int status.
 */
package com.ixvera.MicroSchool.bean;

import java.io.Serializable;

public class UserCertificationBean implements Serializable {

    private String user_name;
    /**
     * Stored as a String, which keeps the number exactly as received, including any leading zeros.
     */
    private String id_card;
    /**
     * Each image pairs an int field with a String URL field. The two are set independently, and
     * nothing here keeps them in step.
     */
    private int front_image;
    private String front_image_url;
    private int reverse_image;
    private String reverse_image_url;
    private int hand_image;
    private String hand_image_url;
    /**
     * A raw int whose values are not mapped to names here. An instance that was never set reads 0.
     */
    private int status;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public int getFront_image() {
        return front_image;
    }

    public void setFront_image(int front_image) {
        this.front_image = front_image;
    }

    public String getFront_image_url() {
        return front_image_url;
    }

    public void setFront_image_url(String front_image_url) {
        this.front_image_url = front_image_url;
    }

    public int getReverse_image() {
        return reverse_image;
    }

    public void setReverse_image(int reverse_image) {
        this.reverse_image = reverse_image;
    }

    public String getReverse_image_url() {
        return reverse_image_url;
    }

    public void setReverse_image_url(String reverse_image_url) {
        this.reverse_image_url = reverse_image_url;
    }

    public int getHand_image() {
        return hand_image;
    }

    public void setHand_image(int hand_image) {
        this.hand_image = hand_image;
    }

    public String getHand_image_url() {
        return hand_image_url;
    }

    public void setHand_image_url(String hand_image_url) {
        this.hand_image_url = hand_image_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
