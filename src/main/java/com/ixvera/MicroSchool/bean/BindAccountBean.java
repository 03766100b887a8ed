package com.ixvera.MicroSchool.bean;

/**
 * A bound payout account (getBindAccount): the same keys bindAccount sends, qrcode being the
 * uploaded image's id and qrcode_url its address.
 */
public class BindAccountBean {
    private String true_name;
    private String account_id;
    private String qrcode;
    private String qrcode_url;

    public String getTrue_name() {
        return true_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }
}
