/*
 * Read-only holder of one banner as parsed from JSON. The fields carry the server's snake_case key
 * names, and getters are the only access. param stays a raw JSON element whose shape depends on
 * the banner.
 */
package com.pelnelix.ventures.usercenter.server.bean;

import com.google.gson.JsonElement;

/**
 * A banner: form 0 opens url, form 1 opens android_info in the web container with param.
 */
public class BannerBean {
    private String image;
    private String url;
    private String android_info;
    private int is_login_skip;
    private int form;
    private JsonElement param;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getAndroid_info() {
        return android_info;
    }

    public int getIs_login_skip() {
        return is_login_skip;
    }

    public int getForm() {
        return form;
    }

    public JsonElement getParam() {
        return param;
    }
}
