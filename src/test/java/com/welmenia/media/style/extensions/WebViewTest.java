/*
 * Checks WebViewKt.isDocIgnoreCase under Robolectric: a .PDF path matches despite its upper case,
 * while a .txt path and a URL with no path do not.
 */
package com.welmenia.media.style.extensions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void isDocIgnoreCaseMatchesDocumentPathsOnly() {
        assertTrue(WebViewKt.isDocIgnoreCase("https://x.y/files/Report.PDF"));
        assertFalse(WebViewKt.isDocIgnoreCase("https://x.y/a.txt"));
        assertFalse(WebViewKt.isDocIgnoreCase("https://x.y"));
    }
}
