package com.ixvera.MicroSchool.view.live.bean;

public class LiveDetailBean {
    public static class DataBean {
    }
}
