/*
 * Stand-in for the social-share SDK (WeChat, QQ and Weibo sharing), a sign-in and share service
 * that is not rebuilt here: it keeps each share the app hands it instead of sending it, and signs
 * nobody in.
 */
package com.socialshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SocialShare {
    private static final List<Share> shared = new ArrayList<>();

    public static class Share {
        public final String platform;
        public final String title;
        public final String text;
        public final String imageUrl;
        public final String url;

        Share(String platform, String title, String text, String imageUrl, String url) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.imageUrl = imageUrl;
            this.url = url;
        }
    }

    public static void share(Context context, String platform, String title, String text, String imageUrl, String url) {
        shared.add(new Share(platform, title, text, imageUrl, url));
    }

    public interface LoginListener {
        void onResult(boolean success, String message);
    }

    /** Sign-in on a platform: not available here, so it always answers that. */
    public static void login(Context context, String platform, LoginListener listener) {
        listener.onResult(false, platform + " 登录在此不可用");
    }

    public static List<Share> getShared() {
        return shared;
    }
}
