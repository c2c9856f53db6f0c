/*
 * Starts the backend server at most once per JVM and publishes its base URL in
 * ventures.server.url. It also lets tests pump the main looper until a condition holds.
 */
package com.pelnelix.ventures;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The backend stand-in for tests: started once, before anything reads TMServerConfig, with the
 * setting pointed at it.
 */
public final class TestBackend {
    private static BackendServer server;

    /**
     * synchronized together with the null check keeps two callers from starting two servers; later
     * calls do nothing.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("ventures.server.url", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds, for answers that come off the network. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so a condition that is already true returns
        // at once; after ten seconds an AssertionError fails the test.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // idle runs what is queued on the main looper, and the 10 ms sleep gives other threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
