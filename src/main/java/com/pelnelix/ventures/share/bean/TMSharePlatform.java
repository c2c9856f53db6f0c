/*
 * TMShareUtil sends name() to the share SDK, so renaming a constant changes that string.
 */
package com.pelnelix.ventures.share.bean;

/**
 * The targets a share sheet can offer.
 */
public enum TMSharePlatform {
    QQ, QZone, Wechat, WechatMoments, WeiBo, Poster, Copy, GlobalReport, Report, DownloadPoster
}
