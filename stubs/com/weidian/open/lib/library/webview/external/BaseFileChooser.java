/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib.library.webview.external;

import android.app.Activity;
import android.content.Intent;

/**
 * The file picker for a mall page's file inputs. This stand-in's browser opens no picker, so a
 * result passed on here finds no page waiting for it.
 */
public class BaseFileChooser {

    public BaseFileChooser(Activity activity) {
    }

    public void onActivityResultForBaseFileChooser(int requestCode, int resultCode, Intent data) {
    }
}
