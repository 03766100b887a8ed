/*
 * Reads and writes three string keys in one private SharedPreferences file. Each setter saves with
 * apply, so the new value can be read back at once, while the write to disk finishes in the
 * background.
 */
package com.ixvera.MicroSchool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept across launches: the logged-in user's id and name, and whether the user
 * agreed to the terms ("1").
 */
public class PreferenceProvider {

    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_IS_AGREE = "is_agree";

    private final SharedPreferences sp;

    public PreferenceProvider(Context context) {
        sp = context.getSharedPreferences("preference_provider", Context.MODE_PRIVATE);
    }

    public String getUId() {
        // Returns an empty string when no id was ever stored, so callers cannot tell an unset id
        // from an empty one.
        return sp.getString(KEY_UID, "");
    }

    public void setUId(String uid) {
        sp.edit().putString(KEY_UID, uid).apply();
    }

    public String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        sp.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public String getIsAgree() {
        // Unlike the other two getters, this one returns null when nothing was ever stored.
        return sp.getString(KEY_IS_AGREE, null);
    }

    public void setIsAgree(String isAgree) {
        sp.edit().putString(KEY_IS_AGREE, isAgree).apply();
    }
}
