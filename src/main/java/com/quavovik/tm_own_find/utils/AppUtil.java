/*
 * Static helpers that open a discover service and launch other apps. clickService first posts a
 * click statistics event on the default EventBus, then routes by the from code. Code 2 hands off
 * to goWxApp; codes 0 and 1 open the web container with a web URL or with androidInfo, and an
 * auto-full web URL goes to a separate activity. URL flags come from a simple query-string scan,
 * and goApp launches an installed app by package or falls back to a market link.
 */
package com.quavovik.tm_own_find.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.event.TMDataStatisticsEvent;
import com.pelnelix.ventures.tools.TMThirdAppUtils;
import com.quavovik.tm_new_time.container.TMWebContainerActivity;
import com.quavovik.tm_own_find.view.FindThreeFragmentAutoFullActivity;
import com.quavovik.tm_own_find.view.discover_new.bean.DiscoverBannerItem;
import com.quavovik.tm_own_find.view.discover_new.bean.DiscoverModelItem;

import org.greenrobot.eventbus.EventBus;

public class AppUtil {
    public static void goWxApp(Context activity, JsonObject param) {
        TMThirdAppUtils.getInstance().goWxApp(activity,param);
    }

    /**
     * True only when the isAutoFull query value is exactly "1".
     */
    public static boolean isAutoFull(String url) {
        return "1".equals(getValueByName(url, "isAutoFull"));
    }

    /**
     * The flag is on if either spelling has the value "1".
     */
    public static boolean isNewJS(String url) {
        String isNewJS = getValueByName(url, "isNewJS");
        String isnewjs = getValueByName(url, "isnewjs");
        return "1".equals(isNewJS) || "1".equals(isnewjs);
    }

    /**
     * Takes the text after the first "?", or the whole string when there is none because indexOf
     * returns -1, and splits it on "&". The first pair that contains name anywhere has "name="
     * removed. For "p?a=1&isAutoFull=1" the pairs are "a=1" and "isAutoFull=1", which gives "1";
     * no match returns "". url must not be null.
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }


    /**
     * 点击服务事件
     */
    public static void reportClickServiceEvent(String serviceId, String serviceName) {
        // The extra data is serialized to a JSON string and stored as one field of the event map,
        // which is serialized again, so the payload is JSON nested inside a string; id 30001
        // appears in both.
        TMDataStatisticsEvent clickServiceEvent = new TMDataStatisticsEvent();
        JsonObject eventMap = new JsonObject();
        eventMap.addProperty(TMDataStatisticsEvent.KEY_EVENT_ID, "30001");
        eventMap.addProperty(TMDataStatisticsEvent.KEY_EVENT_TYPE, TMDataStatisticsEvent.EVENT_TYPE_NORMAL);
        JsonObject extraData = new JsonObject();
        extraData.addProperty("EventCode", "30001");
        extraData.addProperty("EventName", "点击服务");
        extraData.addProperty("PageType", "服务");
        extraData.addProperty("ServiceId", serviceId);
        extraData.addProperty("ServiceName", serviceName);
        eventMap.addProperty(TMDataStatisticsEvent.KEY_EVENT_DATA, new Gson().toJson(extraData));
        clickServiceEvent.setData(new Gson().toJson(eventMap));
        EventBus.getDefault().post(clickServiceEvent);
    }

    /**
     * 点击服务
     */
    public static void clickService(Context activity, DiscoverBannerItem item){
        // Both overloads map an item's fields onto the full clickService and turn the numeric id
        // into a string.
        clickService(activity,item.getForm(),String.valueOf(item.getId()),item.getXBannerTitle(),item.getUrl(),item.getAndroidInfo(),item.getParam());
    }

    /**
     * 点击服务
     */
    public static void clickService(Context activity, DiscoverModelItem item){
        clickService(activity,item.getForm(), String.valueOf(item.getId()),item.getModelName(),item.getUrl(),item.getAndroidInfo(),item.getParam());
    }

    public static void clickService(Context activity, int from, String serviceId, String serviceName, String serviceUrl, String androidInfo, JsonObject param){
        // Reporting comes before routing, so a click is counted even for code 2.
        reportClickServiceEvent(serviceId, serviceName);
        reportPageDurationEvent(serviceId, serviceName, 1);
        Intent intent;

        // Code 2 returns before any intent or bundle is built.
        if (2 == from) {
            goWxApp(activity,param);
            return;
        }

        Gson gson = new Gson();

        // The web container is the default target; for a from value other than 0 or 1 it still
        // opens, carrying only model id and name.
        intent = new Intent(activity, TMWebContainerActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("model_id",serviceId);
        bundle.putString("model_name",serviceName);

        if(from == 0){
            // A relative service URL is prefixed with TMServerConfig.BASE_URL; for
            // "/svc?isAutoFull=1" the resolved URL carries the flag, so the other activity is
            // chosen.
            if (serviceUrl.startsWith("http://") || serviceUrl.startsWith("https://")) {
                bundle.putString("url", serviceUrl);
            } else {
                bundle.putString("url", TMServerConfig.BASE_URL + serviceUrl);
            }
            bundle.putString("param",gson.toJson(param));
            bundle.putInt("type", 2);

            if (AppUtil.isAutoFull(bundle.getString("url"))) {
                intent = new Intent(activity, FindThreeFragmentAutoFullActivity.class);
            }

        }else if(1 == from){
            bundle.putString("url",androidInfo);
            bundle.putString("param",gson.toJson(param));
            bundle.putInt("type", 1);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void goApp(Context activity, JsonObject param) {
        // Nothing happens unless param is a non-null JSON value, and it must then hold a "package"
        // string.
        if (param != null && !param.isJsonNull()) {
            String appPkgName = param.get("package").getAsString();
            if (isAppInstalled(activity, appPkgName)) {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appPkgName);
                // An app without a launcher activity has no launch intent.
                if (intent != null) {
                    activity.startActivity(intent);
                }
            } else {
                goToMarket(activity, appPkgName);
            }
        }
    }

    public static void goToMarket(Context mContext, String appPkgName) {
        // Opens the store details page through the market scheme; any failure, such as no app
        // handling the URI, is ignored.
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is absent, and that case returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static void reportPageDurationEvent(String serviceId, String serviceName, int duration) {
    }
}
