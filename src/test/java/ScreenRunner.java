/*
 * Drives one screen from start to finish inside a single Robolectric test. It starts the test
 * backend, may store a user, turns system properties into extras, resolves the screen class and
 * launches it. It then lets the screen settle, may follow a list row, and finally prints the
 * screen and may draw it. When a route is given, the router decides both the class and the extras,
 * and these replace the extras read from properties. The activity field carries the current screen
 * between run, settle and the row step, and is replaced when a row opens a new activity.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.testing.FragmentScenario;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.therouter.TheRouter;
import com.therouter.router.Navigator;
import com.therouter.router.RouteMapKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Starts one screen of the app with the backend stand-in, as the README's start command says:
 * -Dscreen=<Activity or Fragment class> (or -Droute=<the app's router path>), and
 * -Dextra.<key>=<value> for each extra or argument ({server}/ in a value stands for the backend
 * stand-in's address)
 * (whole numbers become ints, true and false booleans). Prints the visible texts and the web
 * view's URL; with native graphics (x86) it also saves target/screen-<name>.png. With -Dsigned.in
 * the backend stand-in's member 42 (token tk-42) is stored as the signed-in user first. With
 * -Dopen.row=<n> the runner taps row n of the screen's list and shows the screen that opens.
 * Robolectric's media player plays any audio as 3 seconds long.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRunner {
    /**
     * Assigned inside the FragmentScenario callback for fragments, which is why it is a field and
     * not a local; settle and the row step read it.
     */
    private Activity activity;

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        TestBackend.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The user is stored before any screen is built, so the screen finds it when it starts.
        if (System.getProperty("signed.in") != null) {
            TMUser user = GsonUtil.gson.fromJson("{\"member_id\":42,\"member_code\":\"m42\",\"member_nickname\":\"小周\"}", TMUser.class);
            TMSharedPUtil.saveTMUser(ApplicationProvider.getApplicationContext(), user, "tk-42");
        }
        Class<?> screen;
        // Read before the route branch because the navigator needs them; that branch then replaces
        // them.
        Bundle extras = extras();
        String route = System.getProperty("route");
        if (route == null) {
            screen = Class.forName(System.getProperty("screen"));
        } else {
            // The screen that the app's router opens for the route, with the navigator's extras.
            Navigator navigator = TheRouter.build(route);
            for (String key : extras.keySet()) {
                // Every extra reaches the router as a string, so -Dextra.id=5 arrives as "5", not
                // as the int that extras() made.
                navigator.withString(key, String.valueOf(extras.get(key)));
            }
            screen = Class.forName(RouteMapKt.matchRouteMap(route).getClassName());
            if (Fragment.class.isAssignableFrom(screen)) {
                // For a fragment route, the arguments the router's fragment would receive become
                // the extras.
                extras = navigator.createFragment().getArguments();
            } else {
                navigator.navigation();
                // A one-slot array lets the lambda record the intent it saw.
                Intent[] started = new Intent[1];
                // The router starts the activity through the application context and Robolectric
                // only records that intent, so the runner waits up to ten seconds for it and
                // builds the activity itself below.
                TestBackend.waitUntil(() -> (started[0] = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null);
                extras = started[0].getExtras();
            }
        }
        if (Activity.class.isAssignableFrom(screen)) {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen).putExtras(extras);
            // setup takes the activity through create, start and resume and makes it visible.
            activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        } else {
            // The fragment is hosted in an empty activity with the app's theme and brought to
            // RESUMED before its host activity is captured.
            FragmentScenario.launchInContainer((Class<Fragment>) screen, extras, com.pelnelix.ventures.R.style.AppTheme, Lifecycle.State.RESUMED)
                    .onFragment(fragment -> activity = fragment.requireActivity());
        }
        settle();
        if (System.getProperty("open.row") != null) {
            ListView list = find(activity.getWindow().getDecorView(), ListView.class);
            // Taps by position only: a null row view and an id of 0 are passed to the list's
            // item-click listener.
            list.performItemClick(null, Integer.parseInt(System.getProperty("open.row")), 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The started intent is only recorded, so the next screen is built here from it and
            // then settled in turn; it is cast as an activity.
            screen = Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity((Class<Activity>) screen, next).setup().get();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getName());
        print(root);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    /**
     * Replays page loads first, then spends two seconds of wall time advancing the main looper 20
     * ms at a time with a 20 ms sleep between steps. That is about 100 rounds, so replies from
     * network threads get posted and run.
     */
    private void settle() throws InterruptedException {
        replayPageLoads(activity.getWindow().getDecorView());
        long settle = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < settle) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects every -Dextra.<name> property. Up to nine digits with an optional minus sign become
     * an int, so 4001 and -7 are ints while 1234567890 stays a string and parseInt cannot
     * overflow. Exactly true or false become booleans, so True stays a string, and anything else
     * is a string.
     */
    private static Bundle extras() {
        Bundle extras = new Bundle();
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = property.getKey().toString();
            if (!key.startsWith("extra.")) {
                continue;
            }
            String name = key.substring("extra.".length());
            // ventures.server.url is set by TestBackend.start, which run calls first; without it,
            // replace would throw on the null replacement.
            String value = property.getValue().toString().replace("{server}/", System.getProperty("ventures.server.url"));
            if (value.matches("-?\\d{1,9}")) {
                extras.putInt(name, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                extras.putBoolean(name, Boolean.parseBoolean(value));
            } else {
                extras.putString(name, value);
            }
        }
        return extras;
    }

    /**
     * Robolectric's web view loads nothing: from here on each load reports that it started and
     * finished, and the page already asked for is asked for again, so the page events reach the app.
     */
    private static void replayPageLoads(View view) {
        // A WebView is handled before the ViewGroup case, so views inside a WebView are not
        // searched.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
            // A page loaded before this call is loaded again so that its callbacks fire now; a web
            // view that loaded nothing is left alone.
            if (shadowOf(webView).getLastLoadedUrl() != null) {
                webView.loadUrl(shadowOf(webView).getLastLoadedUrl());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                replayPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so nothing below it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A WebView prints its last loaded URL, or null if it loaded none; Buttons and other
        // TextView subclasses print their text unless it is empty.
        if (view instanceof WebView) {
            System.out.println("web view URL: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
