/*
 * Sets up TheRouter by hand when the application starts. register gives TheRouter its context,
 * initialises it and adds four route items that map the WebViewProviderKt route paths to screen
 * class names. It then watches every activity creation and copies intent extras into the public
 * fields of matching activities, pairing fields and extras by name and type. register must run
 * before any of those activities is created, or their fields keep their defaults.
 */
package com.welmenia.media.provider.webview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.therouter.InnerTheRouterContentProviderKt;
import com.therouter.TheRouter;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

import java.lang.reflect.Field;

/**
 * Starts TheRouter with the app, registers the web screens' routes, and fills the public fields of
 * the Kotlin screens (com.welmenia.media) from the starting extras of the same names and types as
 * each screen is created, routed or not. (TheRouter's Gradle plugin would generate the routes and
 * the filling; there is none in this build.)
 */
public class WebViewRoutes {
    private static final String SCREENS = "com.welmenia.media.webview.ui.";
    private static final String KOTLIN_SCREENS = "com.welmenia.media.";

    public static void register(Application application) {
        // What TheRouter's content provider does when a build merges it into the manifest.
        InnerTheRouterContentProviderKt.setContext(application);
        TheRouter.init(application);
        // Class names are built from SCREENS, so a screen moved to another package needs its
        // string changed here.
        RouteMapKt.addRouteItem(new RouteItem(WebViewProviderKt.ROUTER_CONTAINER_COMMON, SCREENS + "activity.ContainerActivity", "", "网页容器"));
        RouteMapKt.addRouteItem(new RouteItem(WebViewProviderKt.ROUTER_CONTAINER_COLUMN, SCREENS + "fragment.ColumnFragment", "", "网页栏目"));
        RouteMapKt.addRouteItem(new RouteItem(WebViewProviderKt.ROUTER_CONTAINER_DOC_PREVIEW, SCREENS + "activity.DocPreviewActivity", "", "文档预览"));
        RouteMapKt.addRouteItem(new RouteItem(WebViewProviderKt.ROUTER_PRIVACY, SCREENS + "activity.PrivacyActivity", "", "隐私政策"));
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Bundle extras = activity.getIntent().getExtras();
                // Only activities whose class name starts with KOTLIN_SCREENS are filled, and only
                // when the intent carries extras. SCREENS lies under KOTLIN_SCREENS, so the routed
                // web screens qualify.
                if (extras == null || !activity.getClass().getName().startsWith(KOTLIN_SCREENS)) {
                    return;
                }
                // getFields lists public fields only, inherited ones included, so private fields
                // are never filled.
                for (Field field : activity.getClass().getFields()) {
                    Object value = extras.get(field.getName());
                    // An absent extra or one of another type is skipped, and the field keeps its
                    // value. int and boolean fields are matched through their boxed classes, so an
                    // Integer extra fills an int field. Other primitives, such as long, never
                    // match, because a primitive Class rejects every isInstance check.
                    if (value != null && wrap(field.getType()).isInstance(value)) {
                        try {
                            field.set(activity, value);
                        } catch (IllegalAccessException e) {
                            // Setting a final public field throws here, which ends the activity's
                            // creation with this exception.
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static Class<?> wrap(Class<?> type) {
        // Maps int and boolean to Integer and Boolean so that isInstance can accept their boxed
        // extras. Every other type is returned as it is.
        return type == int.class ? Integer.class : type == boolean.class ? Boolean.class : type;
    }
}
