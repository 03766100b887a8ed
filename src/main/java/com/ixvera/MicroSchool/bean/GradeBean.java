/*
 * Mutable grade row that callers build through its setters: a content string, a boolean level and
 * an int progress.
 */
package com.ixvera.MicroSchool.bean;

public class GradeBean {
    private String content;
    private boolean level;
    /**
     * No range is checked, so any int, negative ones included, is stored as given.
     */
    private int progress;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(boolean level) {
        this.level = level;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getContent() {
        return content;
    }

    public boolean isLevel() {
        return level;
    }

    public int getProgress() {
        return progress;
    }
}
