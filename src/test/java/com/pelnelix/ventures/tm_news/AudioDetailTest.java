/*
 * Drives the audio detail screen under Robolectric against the local test backend. The screen is
 * opened as if from an album, with a two-item play list, and the tests check the title, length,
 * playback, moving through the list, seeking, collecting, praising and commenting. Before each
 * test the backend is started and the stored user cleared; signIn writes a user and token to
 * shared preferences, and tests call it before building an activity because the screen reads the
 * login state when it starts. Activities are built through start, which records their controllers
 * so close can destroy them, and open then waits until title, comments and playback are all ready.
 */
package com.pelnelix.ventures.tm_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.view.common.audioPlayer.TMAudioPlayer;
import com.pelnelix.ventures.tm_news.view.detail.AudioDetailActivity;
import com.pelnelix.ventures.tm_news.widget.comment.CommentListFragment;
import com.pelnelix.ventures.tm_news.widget.comment.InputCommentFragment;
import com.pelnelix.ventures.tm_news.widget.seekbar.IndicatorSeekBar;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.usercenter.QuickLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AudioDetailTest {
    /** The album's newest day as its list hands it on: the evening audio, then the morning one. */
    private static final String PLAY_LIST = "[" + audio(4105, "晚间播报 12月12日") + "," + audio(4104, "早间播报 12月12日") + "]";

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Controllers of every activity a test built, including both screens in the praise test, so
     * close can destroy them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Builds one play-list entry whose contentStr is itself a JSON string, so its inner quotes are
     * escaped twice; for id 4104 it carries an audio_url ending in 4104.wav and an audio_time of
     * 3.
     */
    private static String audio(int id, String title) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"contentStr\":\"{\\\"audio_url\\\":\\\"http://127.0.0.1/media/audio/"
                + id + ".wav\\\",\\\"audio_time\\\":3}\"}";
    }

    @Before
    public void start() throws Exception {
        TestBackend.start();
        TMSharedPUtil.clearTMUser(context);
        // Every media source reports a length of 3000 ms and no preparation delay, so playback can
        // start at once and a 3000 ms length shows as 00:03.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void close() {
        // The player is a shared singleton, so playback left running here would make isPlaying
        // already true when the next test's open waits for its own audio.
        TMAudioPlayer.getInstance().pausePlay();
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    /**
     * The token is "tk-" plus the member id, so member 42 gets tk-42, the key the collection test
     * passes to BackendServer.collections.
     */
    private void signIn(int memberId) {
        TMUser user = GsonUtil.gson.fromJson("{\"member_id\":" + memberId + ",\"member_code\":\"m" + memberId + "\"}", TMUser.class);
        TMSharedPUtil.saveTMUser(context, user, "tk-" + memberId);
    }

    private AudioDetailActivity start(int id) {
        // The album extras hand the screen its list directly in audioPlayList, and id picks which
        // entry is current.
        Intent intent = new Intent(context, AudioDetailActivity.class).putExtra("id", id)
                .putExtra("isFromAudioAlbum", true).putExtra("audioPlayList", PLAY_LIST);
        ActivityController<AudioDetailActivity> controller = Robolectric.buildActivity(AudioDetailActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private AudioDetailActivity open(int id) throws Exception {
        AudioDetailActivity activity = start(id);
        // The size condition holds for any count, so it only asks that the comment list fragment
        // be attached; tests that care about comments wait for a count separately.
        TestBackend.waitUntil(() -> title(activity).length() > 0 && comments(activity).getDataSize() >= 0 && TMAudioPlayer.getInstance().isPlaying());
        return activity;
    }

    private static String title(AudioDetailActivity activity) {
        return text(activity, R.id.tv_news_title);
    }

    private static String text(AudioDetailActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A view that is not there yet reads as empty text, so the title length check in open
        // keeps polling.
        return view == null ? "" : view.getText().toString();
    }

    private static CommentListFragment comments(AudioDetailActivity activity) {
        return (CommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_comment_list);
    }

    private static void click(AudioDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper after the click lets posted work and toasts run before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int topIcon(TextView view) {
        // Index 1 of getCompoundDrawables is the top drawable; its shadow gives the resource it
        // was made from, which the collect test compares with the collected and not-collected
        // icons.
        return shadowOf(view.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void anAlbumAudioShowsItsTitleLengthAndCommentsAndPlays() throws Exception {
        AudioDetailActivity activity = open(4104);
        // Comments load apart from playback, so the test waits again, this time for exactly one
        // entry.
        TestBackend.waitUntil(() -> comments(activity).getDataSize() == 1);

        assertEquals("早间播报 12月12日", title(activity));
        assertEquals("00:03", text(activity, R.id.tv_max_duration));
        assertTrue(TMAudioPlayer.getInstance().isPlaying());
        assertEquals(R.drawable.ic_news_program_pause, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_play_pause)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anAudioThatCannotLoadHidesTheLoadingAndSaysSo() throws Exception {
        // The next request to the article endpoint fails, so the title never fills and playback
        // never starts; that is why the test uses start rather than open.
        BackendServer.downNext("/news/article/one");
        AudioDetailActivity activity = start(4104);

        TestBackend.waitUntil(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void thePlayButtonPausesAndResumes() throws Exception {
        AudioDetailActivity activity = open(4104);

        // The first click pauses and the second resumes; each click idles the looper before the
        // player state is read.
        click(activity, R.id.fl_play_pause);
        assertFalse(TMAudioPlayer.getInstance().isPlaying());
        click(activity, R.id.fl_play_pause);
        assertTrue(TMAudioPlayer.getInstance().isPlaying());
    }

    @Test
    public void nextAndPreviousMoveInTheListAndSaySoAtEitherEnd() throws Exception {
        AudioDetailActivity activity = open(4104);

        // With 4104 last, next only shows a toast; pre then loads 4105, whose title must arrive
        // before the second pre, which at the first entry only shows its own toast.
        click(activity, R.id.iv_next);
        assertEquals("已经是最后一条了", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.iv_pre);
        TestBackend.waitUntil(() -> title(activity).equals("晚间播报 12月12日"));
        click(activity, R.id.iv_pre);
        assertEquals("已经是第一条了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekingMovesThePlayer() throws Exception {
        AudioDetailActivity activity = open(4104);
        IndicatorSeekBar seekBar = (IndicatorSeekBar) ((LinearLayout) activity.findViewById(R.id.ll_isb_progress)).getChildAt(0);

        // Playback is paused around the seek, so the shown time comes from the seek and not from
        // playing on; the stop-tracking callback is called directly, as a finished drag would call
        // it, and 2000 then reads as 00:02.
        click(activity, R.id.fl_play_pause);
        seekBar.setProgress(2000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        click(activity, R.id.fl_play_pause);

        assertEquals("00:02", text(activity, R.id.tv_current_duration));
    }

    @Test
    public void collectingChangesTheIconTheUsersListAndIsReportedAndLoggedOutGoesToLogin() throws Exception {
        // While logged out, the collect button starts QuickLoginActivity instead of calling the
        // server.
        AudioDetailActivity loggedOut = open(4104);
        click(loggedOut, R.id.tv_like_num);
        assertEquals(QuickLoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        signIn(42);
        // A new screen is opened after signIn because the login state is read when the activity
        // starts.
        AudioDetailActivity activity = open(4104);
        TextView like = activity.findViewById(R.id.tv_like_num);
        click(activity, R.id.tv_like_num);
        // The button stays disabled while the request runs, so its coming back enabled marks the
        // end of the round trip.
        TestBackend.waitUntil(like::isEnabled);
        assertEquals(R.drawable.ic_video_vertical_slide_collected, topIcon(like));
        assertEquals(4104, (int) BackendServer.collections("tk-42").get(0));
        // The analytics report is checked in the log under tag TMDZAnalytics: a message starting
        // "collect id=4104 url=" whose url carries article_id=4104.
        assertTrue(ShadowLog.getLogsForTag("TMDZAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("collect id=4104 url=") && log.msg.contains("article_id=4104")));

        // A second click removes the collection, turning the icon back and dropping 4104 from the
        // member's list on the server.
        click(activity, R.id.tv_like_num);
        TestBackend.waitUntil(like::isEnabled);
        assertEquals(R.drawable.ic_video_vertical_slide_not_collected, topIcon(like));
        assertFalse(BackendServer.collections("tk-42").contains(4104));
    }

    @Test
    public void praiseCountsUpOnceAndASecondPraiseGetsTheServersMessage() throws Exception {
        signIn(42);
        // Two screens on the same audio for the same user: the first praise sets the count to 1
        // right away, before the server's success toast arrives; the second screen still lets the
        // click through, and the server turns the repeat away with its own message.
        AudioDetailActivity first = open(4105);
        AudioDetailActivity second = open(4105);

        click(first, R.id.tv_praise_num);
        assertEquals("1", text(first, R.id.tv_praise_num));
        TestBackend.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("点赞成功"));

        click(second, R.id.tv_praise_num);
        TestBackend.waitUntil(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSentCommentAppearsAndAnEmptyOneIsRefused() throws Exception {
        signIn(42);
        AudioDetailActivity activity = open(4101);
        click(activity, R.id.tv_comment);
        // The input fragment sits in the platform fragment manager, not in the support manager
        // that holds the comment list.
        InputCommentFragment input = (InputCommentFragment) activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof InputCommentFragment).findFirst().get();

        // An empty comment only gets a toast and leaves the input fragment open.
        input.getView().findViewById(R.id.btn_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isAdded());

        ((EditText) input.getView().findViewById(R.id.et_comment)).setText("听完了，很有用");
        input.getView().findViewById(R.id.btn_send).performClick();
        // A real comment adds one entry to the list, and the input fragment removes itself.
        TestBackend.waitUntil(() -> comments(activity).getDataSize() == 1);
        assertFalse(input.isAdded());
    }
}
