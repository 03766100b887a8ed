package com.ixvera.MicroSchool.utils;

/**
 * Input checks for the sign-in forms: a mainland mobile number, and a password of 6 to 12 letters
 * and digits with at least one of each.
 */
public class PhoneAndPwdUtil {

    public static boolean isRightPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isLetterDigit(String pwd) {
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,12}$");
    }
}
