/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib.event.export;

import android.content.Context;

import com.weidian.open.lib.model.export.WDShareModel;

/** A mall page asks the app to share. */
public abstract class WDShareEvent {
    public abstract void call(Context context, WDShareModel shareModel);
}
