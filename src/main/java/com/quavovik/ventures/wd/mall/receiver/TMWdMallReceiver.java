/*
 * Initializes the Weidian mall SDK when a broadcast with the init action arrives, using the app
 * key carried in the "appKey" extra. Any exception during init is caught and only logged, so a
 * failed init leaves the SDK uninitialized without crashing the receiver.
 */
package com.quavovik.ventures.wd.mall.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnelix.ventures.log.TMLog;
import com.weidian.open.lib.WDCloudMallSDK;

public class TMWdMallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    if (action.equals("com.quavovik.ventures.tm_wd_mall.receiver.init")) {
                        // The key goes to the SDK as is, null included when the extra is absent;
                        // the application context is cast to Application for the SDK init.
                        String appKey = intent.getStringExtra("appKey");
                        // 初始化SDK
                        WDCloudMallSDK.getInstance().initSDK((Application) context.getApplicationContext(), appKey);
                        TMLog.i("TMWdMallReceiver", appKey);
                    }
                }
            }
        } catch (Exception e) {
            TMLog.i("TMWdMallReceiver", "微店广播初始化失败");
        }
    }
}
