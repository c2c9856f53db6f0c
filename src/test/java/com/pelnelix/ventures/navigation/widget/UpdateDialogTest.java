/*
 * Checks UpdateDialog's texts, its cancel button's visibility, and that both buttons reach the
 * selected listener, each test on a new plain Activity.
 */
package com.pelnelix.ventures.navigation.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelnelix.ventures.navigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The listener appends one word per call to calls, so a test can check both which callbacks
     * ran and in what order.
     */
    private UpdateDialog show(String title, String version, String content, boolean updateMust, List<String> calls) {
        UpdateDialog dialog = new UpdateDialog(activity, title, version, content, updateMust);
        dialog.setSelectedListener(new UpdateDialog.OnSelectedListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onGoto() {
                calls.add("goto");
            }
        });
        dialog.show();
        return dialog;
    }

    private static String text(UpdateDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsValuesAndCallsListenerOnBothButtons() {
        List<String> calls = new ArrayList<>();
        UpdateDialog dialog = show("新版本来了", "2.1.0", "修复问题", false, calls);

        assertEquals("新版本来了", text(dialog, R.id.tv_update_title));
        // The version appears after the same label that the empty-value test expects on its own.
        assertEquals("版本号2.1.0", text(dialog, R.id.tv_update_version));
        assertEquals("修复问题", text(dialog, R.id.tv_update_content));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());

        dialog.findViewById(R.id.tv_cancel).performClick();
        dialog.findViewById(R.id.stv_go_update).performClick();
        assertEquals(List.of("cancel", "goto"), calls);
    }

    @Test
    public void keepsLayoutTextForEmptyValuesAndHidesCancelWhenForced() {
        // Empty title and content and a null version leave the layout's own texts in place;
        // updateMust true removes cancel as GONE, not just INVISIBLE.
        UpdateDialog dialog = show("", null, "", true, new ArrayList<>());

        assertEquals("发现新版本", text(dialog, R.id.tv_update_title));
        assertEquals("版本号", text(dialog, R.id.tv_update_version));
        assertEquals("修复已知问题", text(dialog, R.id.tv_update_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
    }
}
