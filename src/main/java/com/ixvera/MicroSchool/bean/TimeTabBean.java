/*
 * Describes one lesson entry in a timetable, with each field exposed through a getter and setter.
 * It holds a title, a live date, start and end times as Strings, an int is_free flag, an int
 * section sort value and a boolean isTest.
 */
package com.ixvera.MicroSchool.bean;

public class TimeTabBean {

//    title	课节标题
//    live_date	直播日期
//    start_time	课节开始时间
//    end_time	课节结束时间
//    is_free	是否试听 0=否 1=是                       1试听  0 需购买

    private String title;
    private String live_date;
    private String start_time;
    private String end_time;
    /**
     * A new instance reads 0, which the note above treats as needing purchase.
     */
    private int is_free;
    /**
     * Not among the keys listed above. Its accessors are isTest and setTest, so JavaBean tools see
     * a property named test, not isTest. It defaults to false.
     */
    private boolean isTest;
    /**
     * Not documented above. This int defaults to 0 when it is never set.
     */
    private int section_sort;

    public int getSection_sort() {
        return section_sort;
    }

    public void setSection_sort(int section_sort) {
        this.section_sort = section_sort;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLive_date() {
        return live_date;
    }

    public void setLive_date(String live_date) {
        this.live_date = live_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
