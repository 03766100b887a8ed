/*
 * Carries a single int follow state that the constructor sets and the setter can change.
 */
package com.ixvera.MicroSchool.bean;

public class RxBusMarkBean {
    private int isFollow;

    public RxBusMarkBean(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
