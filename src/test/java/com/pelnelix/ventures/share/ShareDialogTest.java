/*
 * Checks which platforms ShareDialog lists, which icon each row shows, and which code each row's
 * click passes to the listener.
 */
package com.pelnelix.ventures.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.pelnelix.ventures.share.login.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void mapsPlatformsToIconsAndClickCodesAndListsNoPosterOrCopy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(activity, Arrays.asList(TMSharePlatform.Wechat, TMSharePlatform.Poster,
                TMSharePlatform.Copy, TMSharePlatform.WeiBo, TMSharePlatform.Report), codes::add);
        dialog.show();
        // Idling the main looper lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView platforms = dialog.findViewById(R.id.rv_share_platform);
        // Five platforms go in and three rows come out: Poster and Copy are dropped, while Wechat,
        // WeiBo and Report keep their order, show share_item_1, 7 and 8, and pass codes 11, 15 and
        // 26.
        int[] icons = {R.mipmap.share_item_1, R.mipmap.share_item_7, R.mipmap.share_item_8};
        assertEquals(icons.length, platforms.getChildCount());
        for (int i = 0; i < icons.length; i++) {
            ImageView image = platforms.getChildAt(i).findViewById(R.id.image);
            assertEquals(icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            platforms.getChildAt(i).performClick();
        }
        assertEquals(Arrays.asList(11, 15, 26), codes);
    }
}
