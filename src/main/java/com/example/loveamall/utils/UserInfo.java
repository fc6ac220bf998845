/*
 * Enum singleton over the "user_info" SharedPreferences; init must run before any other method,
 * since each one reads preferences. Missing keys give "" for session and name, false for unLogin
 * and null for authStatus.
 */
package com.example.loveamall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The saved login. Logged in means a session is saved; "unLogin" marks browsing without login.
 */
public enum UserInfo {
    GETINSTANCE;

    private SharedPreferences preferences;

    public void init(Context context) {
        // The application context is stored, so the Activity passed in is not held.
        preferences = context.getApplicationContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // A missing or empty session counts as not logged in.
        return !TextUtils.isEmpty(getSession());
    }

    public boolean isUnLogin() {
        return preferences.getBoolean("unLogin", false);
    }

    public void setUnLogin(boolean unLogin) {
        // apply writes to disk in the background, while later reads see the new value at once.
        preferences.edit().putBoolean("unLogin", unLogin).apply();
    }

    public String getSession() {
        return preferences.getString("session", "");
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public String getAuthStatus() {
        return preferences.getString("authStatus", null);
    }
}
