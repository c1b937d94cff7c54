/*
 * Alternates short sleeps with running the Robolectric main looper's due tasks until the condition
 * holds.
 */
package ctrip.android.destination;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Replies come from worker threads onto the main looper; run its tasks until they have come. */
public final class MainLooper {
    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Returns after 15 seconds even if the condition never held, so the caller must assert it.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
