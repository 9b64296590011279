/*
 * Polls a condition from the test thread, sleeping 10 ms and then draining the Robolectric main
 * looper on each pass, so background work and the main-thread callbacks it posts both get to run.
 */
package com.movie.vod;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Waits for work on OkHttp's threads, running the main looper, where callbacks land, in between. */
public final class Async {
    private Async() {
    }

    public static void until(BooleanSupplier done) {
        // At most 1000 passes of 10 ms, about ten seconds; on timeout it returns quietly, so
        // callers assert afterwards.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Drains callbacks posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(AtomicReference<T> result) {
        until(() -> result.get() != null);
        // Null if the wait timed out.
        return result.get();
    }
}
