package com.ixvera.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.base.bean.UserBean;

/**
 * The logged-in user, read from what login stored: the token under SP_TOKEN and the user JSON
 * under SP_USERINFO. The user type (the auth status of the last loaded profile) has its own key.
 */
public class UserUtil {

    private static final String SP_TOKEN = "SP_TOKEN";
    private static final String SP_USERINFO = "SP_USERINFO";
    private static final String SP_USER_TYPE = "SP_USER_TYPE";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getUserToken(context));
    }

    public static String getUserToken(Context context) {
        return (String) SPUtils.getInstance().get(context, SP_TOKEN, "");
    }

    /** The stored user, or null when nobody is logged in. */
    public static UserBean getUserInfo(Context context) {
        String json = (String) SPUtils.getInstance().get(context, SP_USERINFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.getInstance().fromJson(json, UserBean.class);
    }

    /** The logged-in user's id, or 0 when nobody is logged in. */
    public static int getUserId(Context context) {
        UserBean user = getUserInfo(context);
        if (user == null || user.getUserinfo() == null) {
            return 0;
        }
        return user.getUserinfo().getId();
    }

    public static String getHeadImage(Context context) {
        UserBean user = getUserInfo(context);
        if (user == null || user.getUserinfo() == null) {
            return "";
        }
        return user.getUserinfo().getHead_img();
    }

    public static int getUserType(Context context) {
        return (Integer) SPUtils.getInstance().get(context, SP_USER_TYPE, 0);
    }

    public static void setUserType(Context context, int type) {
        SPUtils.getInstance().put(context, SP_USER_TYPE, type);
    }

    public static void clearUser(Context context) {
        SPUtils.getInstance().put(context, SP_TOKEN, "");
        SPUtils.getInstance().put(context, SP_USERINFO, "");
        SPUtils.getInstance().put(context, SP_USER_TYPE, 0);
    }
}
