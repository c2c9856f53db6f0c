/*
 * Tests AudioAlbumActivity against the test backend. It covers the album's header and newest day,
 * an unknown id, a failed load, the paramStr form, picking a date that leads to the day list and
 * then an audio, sharing and refresh. Screens opened through open are kept in controllers and all
 * destroyed after each test. album opens the screen and waits until both its list and its title
 * have arrived off the network.
 */
package com.pelnelix.ventures.tm_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.view.detail.AudioAlbumActivity;
import com.pelnelix.ventures.tm_news.view.detail.AudioDetailActivity;
import com.pelnelix.ventures.tm_news.view.newslist.audio.AudioListActivity;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socialshare.SocialShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AudioAlbumTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Several screens can be open in one test, such as the album and the day list, so each
     * controller is kept for teardown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestBackend.start();
        // Each test starts with no stored user.
        TMSharedPUtil.clearTMUser(context);
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private AudioAlbumActivity album(Intent intent) throws Exception {
        AudioAlbumActivity activity = open(AudioAlbumActivity.class, intent);
        // The list adapter and the title both come off the network, so the test pumps the looper
        // until both exist, or fails after ten seconds.
        TestBackend.waitUntil(() -> list(activity) != null && list(activity).getAdapter() != null
                && !text(activity, R.id.tv_news_title).isEmpty());
        return activity;
    }

    private static ListView list(android.app.Activity activity) {
        // The ListView is found by type inside fl_audio_list, not by id, and is null until one is
        // added; callers check for null first.
        return (ListView) find(activity.findViewById(R.id.fl_audio_list), ListView.class);
    }

    /**
     * The same depth-first search as in ScreenRunner: the view itself, then children in order,
     * otherwise null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent albumIntent() {
        // Album 4001, passed as an int id extra.
        return new Intent(context, AudioAlbumActivity.class).putExtra("id", 4001);
    }

    @Test
    public void anAlbumShowsItsTitleSubtitleAndItsNewestDaysAudio() throws Exception {
        AudioAlbumActivity activity = album(albumIntent());

        assertEquals("城市之声·每日播报", text(activity, R.id.tv_news_title));
        assertTrue(text(activity, R.id.tv_article_sub_title).startsWith("每天早晚两档"));
        // The date shown is the newest day, whose two rows list the evening item first.
        assertEquals("2026-12-12", text(activity, R.id.tv_current_date));
        ListAdapter rows = list(activity).getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("晚间播报 12月12日", rows.getItem(0));
    }

    @Test
    public void anUnknownAlbumShowsTheServersMessageAndCloses() throws Exception {
        // For id 9999 the screen shows the server's message in a toast and finishes itself; the
        // test waits for isFinishing.
        AudioAlbumActivity activity = open(AudioAlbumActivity.class, new Intent(context, AudioAlbumActivity.class).putExtra("id", 9999));
        TestBackend.waitUntil(activity::isFinishing);

        assertEquals("文章不存在或已下线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAlbumThatCannotLoadHidesTheLoadingAndSaysSo() throws Exception {
        // BackendServer.downNext is given the article path before the screen opens; the test then
        // expects the network-error toast and the loading view GONE.
        BackendServer.downNext("/news/article/one");
        AudioAlbumActivity activity = open(AudioAlbumActivity.class, albumIntent());

        TestBackend.waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void paramStrNamesTheAlbum() throws Exception {
        // paramStr carries JSON with articleId as a string and names the same album as the int id
        // extra.
        Intent intent = new Intent(context, AudioAlbumActivity.class).putExtra("paramStr", "{\"articleId\":\"4001\"}");
        AudioAlbumActivity activity = album(intent);

        assertEquals("城市之声·每日播报", text(activity, R.id.tv_news_title));
    }

    @Test
    public void aPickedDateListsThatDaysAudioWhoseRowsOpenTheAudio() throws Exception {
        AudioAlbumActivity activity = album(albumIntent());

        activity.findViewById(R.id.ll_current_date).performClick();
        // The picked day is set on the dialog's DatePicker. The confirm button is reached by
        // position: the third child of the DatePicker's parent, then its second child.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class)).updateDate(2026, Calendar.DECEMBER, 11);
        View buttons = ((ViewGroup) find(picker.getWindow().getDecorView(), DatePicker.class).getParent()).getChildAt(2);
        ((ViewGroup) buttons).getChildAt(1).performClick();

        // Confirming starts AudioListActivity, which Robolectric only records, so the test opens
        // it itself below.
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), day.getComponent().getClassName());
        // clear zeroes every field, including the time, so after set this is local midnight of the
        // picked day; dividing by 1000 gives the seconds that publishTime holds.
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(2026, Calendar.DECEMBER, 11);
        assertEquals(midnight.getTimeInMillis() / 1000L, day.getLongExtra("publishTime", 0));
        assertEquals(4001, day.getIntExtra("articleId", 0));

        AudioListActivity dayList = open(AudioListActivity.class, day);
        TestBackend.waitUntil(() -> list(dayList) != null && list(dayList).getAdapter() != null);
        assertEquals(2, list(dayList).getAdapter().getCount());
        // Tapping the second row opens AudioDetailActivity for audio 4102, with a play list that
        // also holds 4103.
        list(dayList).performItemClick(null, 1, 1);
        Intent audio = shadowOf(dayList).getNextStartedActivity();
        assertEquals(AudioDetailActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(4102, audio.getIntExtra("id", 0));
        assertTrue(audio.getStringExtra("audioPlayList").contains("4103"));
    }

    @Test
    public void theShareButtonSharesTheAlbum() throws Exception {
        AudioAlbumActivity activity = album(albumIntent());
        TMTitleBar titleBar = activity.findViewById(R.id.title_bar);

        titleBar.getRightImageButton().performClick();
        // Idling lets the share sheet's rows lay out before the first one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(com.pelnelix.ventures.share.R.id.rv_share_platform);
        platforms.getChildAt(0).performClick();

        List<SocialShare.Share> shared = SocialShare.getShared();
        assertEquals("城市之声·每日播报", shared.get(shared.size() - 1).title);
        assertEquals("https://www.example.com/news/4001", shared.get(shared.size() - 1).url);
    }

    @Test
    public void refreshReloadsTheList() throws Exception {
        AudioAlbumActivity activity = album(albumIntent());
        ListAdapter before = list(activity).getAdapter();

        ((SmartRefreshLayout) activity.findViewById(R.id.srl_refresh_audio_album)).autoRefresh();

        // The wait compares adapter identity, so refresh passes only if the reload sets a new
        // adapter; a reused adapter times out.
        TestBackend.waitUntil(() -> list(activity).getAdapter() != before);
        assertNotSame(before, list(activity).getAdapter());
    }
}
