/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib.event.export;

import android.content.Context;

import com.weidian.open.lib.model.export.WDAuthModel;

/** A mall page asks the app to log its user in. */
public abstract class WDAuthEvent {
    public abstract void call(Context context, WDAuthModel authModel);
}
