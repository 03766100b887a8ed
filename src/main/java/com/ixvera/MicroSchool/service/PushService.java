/*
 * Subclasses the JPush common service and adds no members of its own.
 */
package com.ixvera.MicroSchool.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
