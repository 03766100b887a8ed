package com.ixvera.MicroSchool.view.live.bean.socket;

public class CTMessageBean {
}
