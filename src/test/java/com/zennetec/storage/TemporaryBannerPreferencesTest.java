/*
 * Drives TemporaryBannerPreferences over real Robolectric SharedPreferences through a default, a
 * stored value and a reset. After each step it checks the default flag, the seconds, the
 * milliseconds or the LiveData.
 */
package com.zennetec.storage;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The snackbar banner's dismiss time: its default, a stored value, and -3 bringing the default back. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TemporaryBannerPreferencesTest {

    @Test
    public void dismissTimeDefaultsStoresAndResets() {
        Context context = RuntimeEnvironment.getApplication();
        // The environment preferences are a separate file whose name is the given name followed by
        // the environment URL.
        TemporaryBannerPreferences preferences = new TemporaryBannerPreferences(new PreferenceProvider() {
            @Override
            public SharedPreferences getSharedPreferences(String name) {
                return context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }

            @Override
            public SharedPreferences getEnvironmentPreferences(String name, String environmentUrl) {
                return context.getSharedPreferences(name + environmentUrl, Context.MODE_PRIVATE);
            }
        }, context);

        assertTrue(preferences.isDismissTimeDefault());
        assertEquals(3, preferences.getDismissTime());

        preferences.setDismissTime(7);
        assertFalse(preferences.isDismissTimeDefault());
        // The milliseconds are the seconds times 1000, so 7 gives 7000.
        assertEquals(7000, preferences.getAutoDismissDurationMillis());
        // Runs the tasks queued on the main looper, so an update the setter queued there has
        // reached the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(7), preferences.getDismissTimeLiveData().getValue());

        // A value of -3 is the reset marker: afterwards the default flag is set again and the
        // getter returns 3.
        preferences.setDismissTime(-3);
        assertTrue(preferences.isDismissTimeDefault());
        assertEquals(3, preferences.getDismissTime());
        // Observers hear the default back, not the -3 that marks it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), preferences.getDismissTimeLiveData().getValue());
    }
}
