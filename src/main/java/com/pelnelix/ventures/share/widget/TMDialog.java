/*
 * Passes themeResId straight to Dialog, so each subclass chooses its own style resource.
 */
package com.pelnelix.ventures.share.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the share module's dialogs.
 */
public class TMDialog extends Dialog {

    public TMDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
