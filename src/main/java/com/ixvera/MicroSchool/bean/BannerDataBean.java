/*
 * Holds one banner's thumb image, href link target and name, all as read-only Strings.
 */
package com.ixvera.MicroSchool.bean;

public class BannerDataBean {
    private String thumb;
    private String href;
    private String name;

    public String getThumb() {
        return thumb;
    }

    public String getHref() {
        return href;
    }

    public String getName() {
        return name;
    }
}
