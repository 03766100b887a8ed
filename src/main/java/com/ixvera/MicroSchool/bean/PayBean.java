/*
 * Holds one payment option: a virtual-money amount, a price string, an id and a selection flag.
 * Only the flag can change after creation, through setSelect.
 */
package com.ixvera.MicroSchool.bean;

public class PayBean {
    private String virtual_money;
    private boolean isSelect;
    private String android_price;
    private int id;

    public String getVirtual_money() {
        return virtual_money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAndroid_price() {
        return android_price;
    }

    public int getId() {
        return id;
    }
}
