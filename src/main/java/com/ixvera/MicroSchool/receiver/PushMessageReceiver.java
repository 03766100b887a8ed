/*
 * Subclasses the JPush message receiver without overriding any callbacks and holds only a log tag.
 */
package com.ixvera.MicroSchool.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

}
