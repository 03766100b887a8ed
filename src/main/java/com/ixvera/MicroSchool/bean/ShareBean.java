/*
 * Pairs a display name with an int resource id; they stay null and 0 until their setters are
 * called.
 */
package com.ixvera.MicroSchool.bean;

public class ShareBean {
    private String name;
    private int resourceId;

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
