/*
 * Plain holder for five String fields, each with a getter and setter. The field names are
 * snake_case and carry no serialization annotations, so any name-based JSON mapping depends on
 * them exactly as written.
 */
package com.ixvera.MicroSchool.bean;

public class AgreementBean {
    private String legal_notices;
    private String user_agreement;
    private String privacy_agreement;
    private String about_us;
    /**
     * invited_money is stored as a String rather than a number, so callers must parse it before
     * doing any arithmetic.
     */
    private String invited_money;

    public String getLegal_notices() {
        return legal_notices;
    }

    public void setLegal_notices(String legal_notices) {
        this.legal_notices = legal_notices;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getInvited_money() {
        return invited_money;
    }

    public void setInvited_money(String invited_money) {
        this.invited_money = invited_money;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }
}
