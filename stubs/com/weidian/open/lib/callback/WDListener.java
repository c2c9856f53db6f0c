/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib.callback;

import android.graphics.Bitmap;

import com.weidian.open.lib.WDBrowser;

public class WDListener {

    public interface IBrowserLoadListener {
        void onPageStarted(WDBrowser browser, String url, Bitmap favicon);

        void onReceivedTitle(WDBrowser browser, String title);

        void onProgressChanged(WDBrowser browser, int progress);

        void onPageFinished(WDBrowser browser, String url);
    }

    public interface IHttpStatusListener {
        void httpStart();

        void httpEnd();

        void httpSuccess();

        void httpFail(String message);
    }
}
