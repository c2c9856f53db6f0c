/*
 * Every value lives in one private preferences file; the user is stored as Gson JSON and parsed
 * into a new TMUser on each read. saveTMUser and clearTMUser change the user and token in one
 * edit, so the two keys move together, and apply() updates memory at once while writing to disk in
 * the background. Readers return a default where one is given instead of null.
 */
package com.pelnelix.ventures.bean.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelnelix.ventures.bean.TMBaseConfig;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMColorUtil;

/**
 * The signed-in user and token, and the theme and title colours, kept in SharedPreferences.
 */
public class TMSharedPUtil {
    private static final String SP_NAME = "tm_shared";
    private static final String KEY_USER = "tm_user";
    private static final String KEY_TOKEN = "tm_token";
    private static final String KEY_THEME_COLOR = "tm_theme_color";
    private static final String KEY_TITLE_TEXT_COLOR = "tm_title_text_color";
    private static final String KEY_TITLE_BAR_IMAGE = "tm_title_bar_image";
    private static final String KEY_BASE_CONFIG = "tm_base_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the signed-in user, or null when nobody is signed in
     */
    public static TMUser getTMUser(Context context) {
        String json = sp(context).getString(KEY_USER, null);
        return json == null ? null : GsonUtil.gson.fromJson(json, TMUser.class);
    }

    /**
     * @return the signed-in user's token, or "" when nobody is signed in
     */
    public static String getTMToken(Context context) {
        // The "" default means EncryptInterceptor, which checks TextUtils.isEmpty, sends no token
        // header.
        return sp(context).getString(KEY_TOKEN, "");
    }

    /**
     * Putting a null token removes that key, so getTMToken then returns "".
     */
    public static void saveTMUser(Context context, TMUser user, String token) {
        sp(context).edit().putString(KEY_USER, GsonUtil.gson.toJson(user)).putString(KEY_TOKEN, token).apply();
    }

    public static void clearTMUser(Context context) {
        sp(context).edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
    }

    public static String getTMThemeColor(Context context) {
        return sp(context).getString(KEY_THEME_COLOR, TMColorUtil.DEFAULT_THEME_COLOR);
    }

    public static String getTMTitleTextColor(Context context) {
        return sp(context).getString(KEY_TITLE_TEXT_COLOR, "#FFFFFF");
    }

    /**
     * @return the title bar's background image, stored as a file path, or null while none is stored
     */
    public static Bitmap getTMTitleBarColor(Context context) {
        String path = sp(context).getString(KEY_TITLE_BAR_IMAGE, null);
        // Decodes the file again on every call; decodeFile returns null when the file is missing
        // or cannot be decoded.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * @return the app's base configuration, empty while none is stored
     */
    public static TMBaseConfig getTMBaseConfig(Context context) {
        // With nothing stored, "{}" parses to a config whose site code is "".
        return GsonUtil.gson.fromJson(sp(context).getString(KEY_BASE_CONFIG, "{}"), TMBaseConfig.class);
    }
}
