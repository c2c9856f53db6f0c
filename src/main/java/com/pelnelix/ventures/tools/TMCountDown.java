/*
 * Runs at most one repeating timer in the whole process, since its subscription is held in a
 * static field.
 */
package com.pelnelix.ventures.tools;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One count at a time: ticks 0, 1, 2 ... on the main thread, the first at once.
 */
public class TMCountDown {
    private static Disposable disposable;

    public static void interval(long periodSeconds, Consumer<Long> onTick) {
        // Starting a new count first disposes the running one, so two counts never tick together.
        cancel();
        disposable = Observable.interval(0, periodSeconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(onTick);
    }

    public static void cancel() {
        if (disposable != null) {
            // Clearing the field after disposing lets a second cancel do nothing.
            disposable.dispose();
            disposable = null;
        }
    }
}
