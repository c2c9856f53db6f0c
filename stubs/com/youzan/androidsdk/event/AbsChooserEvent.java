/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry here serves.
 * Only the members the app calls.
 */
package com.youzan.androidsdk.event;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Raised when a shop page asks for a file: the intent to start and its request code.
 */
public abstract class AbsChooserEvent {
    public abstract void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException;
}
