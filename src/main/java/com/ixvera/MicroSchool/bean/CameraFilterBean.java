package com.ixvera.MicroSchool.bean;

/**
 * One entry of the camera filter list: its name, the flag image shown in the list (resId), the
 * filter image itself (filterResId) and a selection flag set on the client.
 */
public class CameraFilterBean {
    private String name;
    private int resId;
    private int filterResId;
    private boolean isSelect;

    public CameraFilterBean(String name, int resId, int filterResId) {
        this.name = name;
        this.resId = resId;
        this.filterResId = filterResId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
