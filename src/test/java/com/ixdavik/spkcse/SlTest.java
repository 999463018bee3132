/*
 * Robolectric tests that launch Sl through the package's launch intent and advance the main
 * looper's clock by hand. One test seeds SharedPreferences under Sl.STORAGE_NAME and expects
 * missing or empty entries to be filled while existing ones are kept. The other tests expect
 * MainActivity to start exactly once at five seconds, online or offline, and expect nothing to
 * start after a destroy.
 */
package com.ixdavik.spkcse;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlTest {
    private static Sl launch() {
        return Robolectric.buildActivity(Sl.class,
                getApplication().getPackageManager().getLaunchIntentForPackage("com.ixdavik.spkcse")).setup().get();
    }

    private static void assertOpensMainActivityOnceAtFiveSeconds() {
        long created = SystemClock.uptimeMillis();
        Sl sl = launch();
        // Timing starts before launch, so the looper stops 1 ms short of five seconds after
        // creation, however long setup() took. For example, if setup took 30 ms, the looper idles
        // 4969 ms.
        idleMainLooper(created + 4999 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(sl).getNextStartedActivity());
        idleMainLooper(1, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(sl).getNextStartedActivity().getComponent().getClassName());
        // A second start would appear here, so this proves there is only one.
        assertNull(shadowOf(sl).getNextStartedActivity());
        assertTrue(sl.isFinishing());
    }

    @Test
    public void storesDefaultsForMissingOrEmptySettings() {
        SharedPreferences settings = getApplication().getSharedPreferences(Sl.STORAGE_NAME, 0);
        // font_size is present and must stay "22", bookmark is empty and must become "[]", and
        // night_mode is absent.
        settings.edit().putString("font_size", "22").putString("bookmark", "").commit();
        launch();
        assertEquals("false", settings.getString("night_mode", null));
        assertEquals("22", settings.getString("font_size", null));
        assertEquals("[]", settings.getString("bookmark", null));
    }

    @Test
    public void opensMainActivityWhenTheAdCloses() {
        assertOpensMainActivityOnceAtFiveSeconds();
    }

    @Test
    public void opensMainActivityDirectlyWhenOffline() {
        // With no active network, the stub's loadAd leaves the ad unloaded.
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertOpensMainActivityOnceAtFiveSeconds();
    }

    @Test
    public void opensNothingOnceDestroyed() {
        // Built without the launch intent and destroyed right after setup.
        Sl sl = Robolectric.buildActivity(Sl.class).setup().destroy().get();
        idleMainLooper(5, SECONDS);
        assertNull(shadowOf(sl).getNextStartedActivity());
    }
}
