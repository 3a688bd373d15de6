package com.brivaza.crayringtones2018;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ringserver.RingtoneServer;

/** The ringtone server stand-in that R.string.host names, and waiting for its answers. */
public final class Server {

    /** Starts the stand-in once for the whole test run. */
    public static void start() throws Exception {
        if (System.getProperty("ring.running") == null) {
            RingtoneServer.start(8443, new File(System.getProperty("ring.keystore")), "changeit",
                    new File(System.getProperty("ring.data")));
            System.setProperty("ring.running", "true");
        }
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets in-flight requests finish, for tests that check that nothing else arrives. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
