/*
 * Holds one course category row: name, thumb and aid, plus isSelect, a flag the caller sets
 * through setSelect that starts false. Only thumb has no setter.
 */
package com.ixvera.MicroSchool.bean;

public class CourseCategoryBean {
    private String name;
    private boolean isSelect;
    private String thumb;
    private int aid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getThumb() {
        return thumb;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }
}
