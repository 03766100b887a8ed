/*
 * Read-only holder of one order_sn string, which is null until filled.
 */
package com.ixvera.MicroSchool.bean;

public class OrderBean {
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
