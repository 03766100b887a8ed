/*
 * Holds withdrawal limits and a virtual money balance as decimal Strings, with four decimal places
 * in the sample, each with a getter and setter.
 */
package com.ixvera.MicroSchool.bean;

public class TakeCashBean {


    /**
     * max_withdraw_money : 1.0000
     * min_withdraw_money : 1.0000
     * user_max_withdraw_money : 1.0000
     * virtual_money : 1.0000
     */

    private String max_withdraw_money;//最大提现额度
    /**
     * These values stay Strings such as "1.0000", so parse them, for example with BigDecimal,
     * before comparing. Plain string comparison puts "10.0000" before "9.0000".
     */
    private String min_withdraw_money;//最小提现额度
    private String user_max_withdraw_money;//实际可提现最大额度
    private String virtual_money;

    public String getMax_withdraw_money() {
        return max_withdraw_money;
    }

    public void setMax_withdraw_money(String max_withdraw_money) {
        this.max_withdraw_money = max_withdraw_money;
    }

    public String getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(String min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getVirtual_money() {
        return virtual_money;
    }

    public void setVirtual_money(String virtual_money) {
        this.virtual_money = virtual_money;
    }

    public String getUser_max_withdraw_money() {
        return user_max_withdraw_money;
    }

    public void setUser_max_withdraw_money(String user_max_withdraw_money) {
        this.user_max_withdraw_money = user_max_withdraw_money;
    }
}
