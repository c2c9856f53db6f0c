/*
 * Each public call builds a new ShareDialog listing the given platforms; the dialog reports the
 * tapped entry as an int code, platformOf maps it to a platform, and SocialShare.share receives
 * the platform's name and the link's four fields. Codes without a platform go to the optional
 * listener or are dropped.
 */
package com.pelnelix.ventures.share.util;

import android.content.Context;

import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.pelnelix.ventures.share.login.ShareDialog;
import com.socialshare.SocialShare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opens the share sheet and hands the chosen platform to the social-share SDK.
 */
public class TMShareUtil {
    private static final List<TMSharePlatform> LINK_PLATFORMS = Arrays.asList(TMSharePlatform.Wechat,
            TMSharePlatform.WechatMoments, TMSharePlatform.QQ, TMSharePlatform.QZone, TMSharePlatform.WeiBo);
    private static final List<TMSharePlatform> WECHAT_PLATFORMS = Arrays.asList(TMSharePlatform.Wechat,
            TMSharePlatform.WechatMoments);

    private final Context context;

    private TMShareUtil(Context context) {
        this.context = context;
    }

    public static TMShareUtil getInstance(Context context) {
        // Returns a new instance every time; nothing is cached.
        return new TMShareUtil(context);
    }

    public void shareLink(TMLinkShare share) {
        // No listener, so a code outside 11 to 15 does nothing.
        showLinkSheet(share, LINK_PLATFORMS, null);
    }

    /**
     * The share sheet with the WeChat platforms and morePlatforms; a chosen type that this util
     * shares nothing for goes to otherTypeListener, when there is one.
     */
    public void shareWechatOnlyLink(TMLinkShare share, ArrayList<TMSharePlatform> morePlatforms,
                                    ShareDialog.ShareTypeSelectListener otherTypeListener) {
        // Copied into an ArrayList because Arrays.asList is fixed size and addAll on it would
        // throw UnsupportedOperationException; morePlatforms must not be null.
        List<TMSharePlatform> platforms = new ArrayList<>(WECHAT_PLATFORMS);
        platforms.addAll(morePlatforms);
        showLinkSheet(share, platforms, otherTypeListener);
    }

    private void showLinkSheet(TMLinkShare share, List<TMSharePlatform> platforms,
                               ShareDialog.ShareTypeSelectListener otherTypeListener) {
        new ShareDialog(context, platforms, type -> {
            TMSharePlatform platform = platformOf(type);
            if (platform != null) {
                // For example, type 12 maps to WechatMoments, so the SDK receives "WechatMoments"
                // with the link's title, description, thumb and url.
                SocialShare.share(context, platform.name(), share.getTitle(), share.getDescription(),
                        share.getThumb(), share.getUrl());
            } else if (otherTypeListener != null) {
                otherTypeListener.onTypeSelect(type);
            }
        }).show();
    }

    /**
     * The platform of a ShareDialog type code, or null for a code that shares nothing.
     */
    private static TMSharePlatform platformOf(int type) {
        // Only 11 to 15 map to platforms; any other code, such as 16, returns null.
        switch (type) {
            case 11:
                return TMSharePlatform.Wechat;
            case 12:
                return TMSharePlatform.WechatMoments;
            case 13:
                return TMSharePlatform.QQ;
            case 14:
                return TMSharePlatform.QZone;
            case 15:
                return TMSharePlatform.WeiBo;
            default:
                return null;
        }
    }
}
