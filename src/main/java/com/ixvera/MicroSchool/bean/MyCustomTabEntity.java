/*
 * Wraps one title string as a tab entry whose two icon getters both return 0.
 */
package com.ixvera.MicroSchool.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of a CommonTabLayout.
 */
public class MyCustomTabEntity implements CustomTabEntity {
    private String title;

    public MyCustomTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Android never assigns 0 as a resource id, so these getters name no icon resource.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
