/*
 * Robolectric tests for the screen that shows one comment with its paged replies, a reply dialog
 * and a like toggle, all backed by the local test backend. Setup starts the backend and stores
 * user 42 so replies and likes are made as that member. Activities are opened with the comment id,
 * a content id and a canComment flag, and kept for teardown. Results are read from views, toasts,
 * dialogs and the backend's record of replies. Because loading is asynchronous, assertions wait
 * with TestBackend.waitUntil, and failures are injected with BackendServer.failNext.
 */
package com.welmenia.media.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelnelix.ventures.TestBackend;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.style.ui.activity.CommentDetailActivity;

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
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Some tests open two activities, so every controller is kept and all of them are destroyed
     * after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        TestBackend.start();
        TMUser user = GsonUtil.gson.fromJson("{\"member_id\":42,\"member_code\":\"m42\",\"member_nickname\":\"小周\"}", TMUser.class);
        TMSharedPUtil.saveTMUser(context, user, "tk-42");
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
    }

    /**
     * Every screen gets content id 4104; only the comment id and whether commenting is allowed
     * vary between tests.
     */
    private CommentDetailActivity open(String commentId, boolean canComment) {
        Intent intent = new Intent(context, CommentDetailActivity.class).putExtra("commentId", commentId)
                .putExtra("jumpContentId", "4104").putExtra("canComment", canComment);
        ActivityController<CommentDetailActivity> controller = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Waits for at least one reply, so it only suits comments that have replies; empty or failing
     * comments use open() instead.
     */
    private CommentDetailActivity loaded(String commentId, boolean canComment) throws Exception {
        CommentDetailActivity activity = open(commentId, canComment);
        // Checks for an adapter first because it is set only after the first load finishes.
        TestBackend.waitUntil(() -> replies(activity).getAdapter() != null && replies(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView replies(CommentDetailActivity activity) {
        return activity.findViewById(R.id.recycle_view);
    }

    private static String text(CommentDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a view showing the text is visible on the screen. */
    private static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops here without looking at the
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares against the CharSequence as shown, so styled text matches as long
        // as its characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast, which the app's toast utility shows in a view of its own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when there is no toast yet or the toast has no custom view, so waiting on a
        // toast text simply keeps polling.
        TextView text = toast == null || toast.getView() == null ? null : find(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView it meets, including the view itself.
     */
    private static TextView find(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendReply(CommentDetailActivity activity, String reply) throws Exception {
        // Tapping the reply entry opens a dialog; the latest dialog is taken as that one.
        activity.findViewById(R.id.tv_comment_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText(reply);
        dialog.findViewById(R.id.btn_send_reply).performClick();
        // The dialog closes only once the send has finished, so waiting for that means the backend
        // already has the reply.
        TestBackend.waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void aCommentShowsItsAuthorContentTimeAndPlaceAndReplies() throws Exception {
        CommentDetailActivity activity = loaded("c-1001", true);

        assertEquals("听众甲", text(activity, R.id.comment_name));
        assertEquals("每天早上都听，主持人声音很好听", text(activity, R.id.tv_content));
        // The time line joins the formatted time and the place with " · ".
        assertEquals("2026-12-12 09:30 · IP广东", text(activity, R.id.tv_comment_time));
        // Ten replies are the first page of comment c-1001; the paging test relies on this page
        // size.
        assertEquals(10, replies(activity).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownCommentIsEmptyAndAFailureOffersARetry() throws Exception {
        CommentDetailActivity unknown = open("c-9999", true);
        // An unknown id loads without error but with nothing in it, so the empty-state text
        // appears, not the failure one.
        TestBackend.waitUntil(() -> shows(unknown.getWindow().getDecorView(), "暂无内容"));

        // Makes the next request to /comment/detail fail, so the second screen's first load shows
        // the failure state.
        BackendServer.failNext("/comment/detail");
        CommentDetailActivity failed = open("c-1001", true);
        View root = failed.getWindow().getDecorView();
        TestBackend.waitUntil(() -> shows(root, "加载失败，点击重试"));
        assertFalse(shows(root, "听众甲"));

        ((ViewGroup) failed.findViewById(R.id.state_layout)).getChildAt(3).performClick();
        // After clicking the state layout's fourth child, chosen by position so a reordered layout
        // breaks this, the detail loads again and the author name appears.
        TestBackend.waitUntil(() -> shows(root, "听众甲"));
    }

    @Test
    public void aReplyFromTheDialogReachesTheServerOnlyWhereCommentsAreAllowed() throws Exception {
        CommentDetailActivity activity = loaded("c-1001", true);
        sendReply(activity, "我也每天听");
        assertTrue(BackendServer.replies("c-1001").contains("我也每天听"));
        TestBackend.waitUntil(() -> "回复成功".equals(toast()));

        // The same comment opened with canComment false must not allow replies.
        CommentDetailActivity closed = loaded("c-1001", false);
        Dialog before = ShadowDialog.getLatestDialog();
        closed.findViewById(R.id.tv_comment_reply).performClick();
        idle();
        assertEquals("当前内容暂不支持评论", toast());
        // Same-reference comparison: no new dialog was opened, and the toast explains why.
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void aReplyGoesUnderTheTopCommentWhenThereIsOneElseUnderTheComment() throws Exception {
        // r-03 is a reply, so its reply is stored under its top comment c-1001.
        CommentDetailActivity reply = open("r-03", true);
        TestBackend.waitUntil(() -> text(reply, R.id.comment_name).equals("听众103"));
        sendReply(reply, "回复第三条");
        assertTrue(BackendServer.replies("c-1001").contains("回复第三条"));

        CommentDetailActivity top = open("c-2002", true);
        TestBackend.waitUntil(() -> text(top, R.id.comment_name).equals("听众乙"));
        sendReply(top, "同感");
        // c-2002 is itself a top comment, so the reply is stored under it, and it is the only
        // reply there.
        assertEquals(List.of("同感"), BackendServer.replies("c-2002"));
    }

    @Test
    public void aLikeTogglesTheStateAndTheCount() throws Exception {
        CommentDetailActivity activity = loaded("c-1001", true);
        TextView count = activity.findViewById(R.id.tv_like_num2);
        ImageView icon = activity.findViewById(R.id.iv_like2);

        activity.findViewById(R.id.ll_like2).performClick();
        // The first tap likes the comment: the count goes from none to "1" and the icon switches
        // to the praised drawable.
        TestBackend.waitUntil(() -> count.getText().toString().equals("1"));
        assertEquals(com.pelnelix.ventures.tm_news.R.drawable.ic_video_vertical_slide_praised, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.ll_like2).performClick();
        // The second tap unlikes it: at zero the count shows the 赞 label instead of 0, and the
        // icon is the not-praised drawable again.
        TestBackend.waitUntil(() -> count.getText().toString().equals("赞"));
        assertEquals(com.pelnelix.ventures.tm_news.R.drawable.ic_video_vertical_slide_not_praised, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loadMorePagesThroughTheRepliesUntilTheyRunOut() throws Exception {
        CommentDetailActivity comment = loaded("c-1001", true);
        SmartRefreshLayout refresh = comment.findViewById(R.id.refresh_layout);
        RecyclerView list = replies(comment);
        int first = list.getAdapter().getItemCount();

        // autoLoadMore returns true when it starts a load; the list is then expected to grow past
        // the first page.
        assertTrue(refresh.autoLoadMore());
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > first);
        // Load more stays on after a full page, since more replies may follow.
        assertTrue(refresh.isEnableLoadMore());
        int second = list.getAdapter().getItemCount();
        assertTrue(refresh.autoLoadMore());
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > second);

        // The last page brings fewer than ten replies, and after that short page load more is
        // switched off.
        assertTrue(list.getAdapter().getItemCount() - second < 10);
        assertFalse(refresh.isEnableLoadMore());
    }
}
