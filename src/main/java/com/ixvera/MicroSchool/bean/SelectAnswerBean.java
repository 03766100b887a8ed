/*
 * Mutable state for one answer option: its text, whether it is selected, an isReally flag and an
 * int type.
 */
package com.ixvera.MicroSchool.bean;

public class SelectAnswerBean {
    /**
     * Both flags start as false and change only through setSelect and setReally, so a fresh option
     * is unselected.
     */
    private boolean isSelect;
    private boolean isReally;
    private String answerContent;
    private int type;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isReally() {
        return isReally;
    }

    public void setReally(boolean really) {
        isReally = really;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setType(int type) {
        this.type = type;
    }
}
