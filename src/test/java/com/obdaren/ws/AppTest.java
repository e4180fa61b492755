package com.obdaren.ws;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the host's part of a start, as a user and a device would do it. The
 * user allows the permissions the app asks for, and the host's MediaPlayer knows the raw sounds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Application app;

    @Before
    public void startHost() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Waits, running the main thread, until background work has brought the state about. */
    public static void waitFor(BooleanSupplier state) {
        long end = System.currentTimeMillis() + 30000;
        while (!state.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(10_000_000L);
            idle();
        }
    }

    /** Runs what was posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
