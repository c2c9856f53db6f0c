/*
 * Holds the user-sync path, the same path the Retrofit interface declares.
 */
package com.quavovik.ventures.wd.mall.api;

public class TMWdMallUrlConfig {
    //同步用户
    public static String SYNC_USER = "/tenma01wd_weidian/Appuser/syncUser";
}
