/*
 * Exercises the web screens through their router entry points under Robolectric. Each test gives a
 * WebViewProviderKt start function a navigator callback that adds string extras. It then waits
 * until the application records the started intent, checks which screen it names, and builds that
 * screen from the intent. The tests then read views and shadows: loaded URLs, titles, back
 * history, picker results and a downloaded document. TestBackend.start runs before each test, and
 * every built controller is kept so that close can destroy it.
 */
package com.welmenia.media.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.testing.FragmentScenario;
import androidx.test.core.app.ApplicationProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelnelix.ventures.TestBackend;
import com.therouter.router.Navigator;
import com.welmenia.media.provider.webview.WebViewProviderKt;
import com.welmenia.media.style.webview.TbsWebView;
import com.welmenia.media.style.widget.TitleBar;
import com.welmenia.media.webview.ui.activity.ContainerActivity;
import com.welmenia.media.webview.ui.activity.DocPreviewActivity;
import com.welmenia.media.webview.ui.activity.PrivacyActivity;
import com.welmenia.media.webview.ui.fragment.ColumnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static final String PAGE = "https://www.example.com/news/1";

    /**
     * The application context; its shadow records the intents the router starts, which started
     * polls for.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Every controller that started builds, so close can destroy all screens a test opened,
     * including a second one built in the same test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestBackend.start();
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    /**
     * Turns alternating keys and values into a navigator callback that adds each pair with
     * withString. For example, extras("mJumpUrl", PAGE, "mJumpTitle", "城市新闻") makes two calls. The
     * count must be even, because an odd one reads past the array's end when the callback runs.
     * With no arguments the callback adds nothing, which the no-URL cases use.
     */
    private static Function1<Navigator, Unit> extras(String... keysAndValues) {
        return navigator -> {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                navigator.withString(keysAndValues[i], keysAndValues[i + 1]);
            }
            return Unit.INSTANCE;
        };
    }

    /** Opens the screen that the router started. */
    private <T extends Activity> T started(Class<T> screen, Consumer<Function1<Navigator, Unit>> start, String... extras) throws Exception {
        // The start function gets the callback built from the extras and asks the router to open
        // its screen; the intent is looked for only afterwards.
        start.accept(extras(extras));
        Intent[] intent = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries the intent out of the
        // poll. getNextStartedActivity takes the intent off the queue, so each call of started
        // consumes exactly one started screen.
        TestBackend.waitUntil(() -> (intent[0] = shadowOf((Application) context).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        // setup drives the activity through create, start and resume with the router's intent, so
        // the screen reads the extras given above.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent[0]).setup();
        controllers.add(controller);
        return controller.get();
    }

    private ContainerActivity container(String... extras) throws Exception {
        return started(ContainerActivity.class, WebViewProviderKt::startH5Activity, extras);
    }

    private static WebView page(Activity activity) {
        // The web_view view is a TbsWebView holding the platform WebView as its first child, and
        // the shadow assertions need that inner view.
        return (WebView) ((TbsWebView) activity.findViewById(R.id.web_view)).getChildAt(0);
    }

    private static String title(Activity activity) {
        return ((TitleBar) activity.findViewById(R.id.title_bar)).getTitleView().getText().toString();
    }

    @Test
    public void aContainerLoadsItsUrlMarkedAndShowsThePagesTitleOrTheGivenOne() throws Exception {
        ContainerActivity activity = container("mJumpUrl", PAGE);
        WebView page = page(activity);

        // The container loads mJumpUrl unchanged and ends its user agent with the "
        // sctv_district_2.0" suffix.
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getUserAgentString().endsWith(" sctv_district_2.0"));
        // Calling the chrome client directly plays the part of a page reporting its title; with no
        // mJumpTitle the title bar takes that title.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "地铁新线今日开通");
        assertEquals("地铁新线今日开通", title(activity));

        // With mJumpTitle given, the page's own title is ignored and the bar keeps the given one.
        ContainerActivity titled = container("mJumpUrl", PAGE, "mJumpTitle", "城市新闻");
        shadowOf(page(titled)).getWebChromeClient().onReceivedTitle(page(titled), "地铁新线今日开通");
        assertEquals("城市新闻", title(titled));
    }

    @Test
    public void closeFinishesTheContainer() throws Exception {
        ContainerActivity activity = container("mJumpUrl", PAGE);

        ((TitleBar) activity.findViewById(R.id.title_bar)).getRightView().performClick();

        // The title bar's right view acts as close, finishing the screen rather than going back in
        // the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistory() throws Exception {
        ContainerActivity activity = container("mJumpUrl", PAGE);
        // Two history entries give the page somewhere to go back to, so back is handed to the
        // WebView once and the screen stays open.
        shadowOf(page(activity)).pushEntryToHistory(PAGE);
        shadowOf(page(activity)).pushEntryToHistory(PAGE + "/comments");

        activity.onBackPressed();

        assertEquals(1, shadowOf(page(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anImageFileRequestLaunchesThePickerAndHandsThePickedFilesToThePage() throws Exception {
        ContainerActivity activity = container("mJumpUrl", PAGE);
        WebView page = page(activity);
        Uri[][] handed = new Uri[1][];

        // The callback stores what the page would receive. Returning true means the client took
        // the request, so the page waits for that callback.
        boolean taken = shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> handed[0] = value, new ImageChooser());
        // The container starts the picker for a result; its intent is taken here so the result can
        // be delivered against it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri first = Uri.parse("content://media/1");
        Uri second = Uri.parse("content://media/2");
        // A ClipData of two items stands for a multiple selection, and both URIs must reach the
        // page in order, not just the first.
        ClipData picked = ClipData.newRawUri("", first);
        picked.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(picked);
        // Delivers RESULT_OK with the picked items to the container, which passes them on to the
        // stored callback.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);

        assertTrue(taken);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        assertArrayEquals(new Uri[]{first, second}, handed[0]);
    }

    private static class ImageChooser extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN_MULTIPLE;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }

    @Test
    public void privacyLoadsItsUrlOrABlankPage() throws Exception {
        // The privacy screen's web_view is a plain WebView, unlike the container's wrapper, so it
        // is cast directly.
        PrivacyActivity privacy = started(PrivacyActivity.class, WebViewProviderKt::startPrivacy, "mJumpUrl", PAGE);
        assertEquals(PAGE, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        PrivacyActivity blank = started(PrivacyActivity.class, WebViewProviderKt::startPrivacy);
        assertEquals("about:blank", shadowOf((WebView) blank.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aDocumentIsDownloadedToThePrivateDocumentsAndShownAndNoUrlSaysSo() throws Exception {
        // The document URL points at the test server's media/doc path, and mTitle becomes the
        // title bar text.
        DocPreviewActivity activity = started(DocPreviewActivity.class, WebViewProviderKt::startDocPreview,
                "mJumpUrl", System.getProperty("ventures.server.url") + "media/doc/guide.pdf", "mTitle", "使用指南");
        PDFView pdfView = activity.findViewById(R.id.pdf_view);
        // The file is set asynchronously, so the test polls until the PDF view has been handed
        // one.
        TestBackend.waitUntil(() -> pdfView.getFile() != null);

        // The download is kept in the app's private files directory under documents, with the same
        // name, guide.pdf, as in the URL.
        assertEquals(new File(new File(context.getFilesDir(), "documents"), "guide.pdf"), pdfView.getFile());
        assertTrue(pdfView.getFile().length() > 0);
        assertEquals("使用指南", title(activity));

        // With no extras the screen has no URL and only shows the toast checked below.
        started(DocPreviewActivity.class, WebViewProviderKt::startDocPreview);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColumnFragmentLoadsItsUrl() {
        // The provider returns the fragment with the extras as its arguments, which are then
        // reused to launch a ColumnFragment in a host container.
        Fragment column = WebViewProviderKt.startH5ColumnFragment(extras("mJumpUrl", PAGE));
        assertTrue(column instanceof ColumnFragment);

        // The fragment's root view is itself the TbsWebView, so the inner WebView is its first
        // child.
        FragmentScenario.launchInContainer(ColumnFragment.class, column.getArguments()).onFragment(fragment ->
                assertEquals(PAGE, shadowOf((WebView) ((TbsWebView) fragment.requireView()).getChildAt(0)).getLastLoadedUrl()));
    }
}
