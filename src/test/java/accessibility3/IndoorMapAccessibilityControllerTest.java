/*
 * Checks, against real SharedPreferences from the Robolectric application, that turning map
 * patterns on through the controller writes the patterns flag into MapAccessibilityPrefs and
 * leaves the zoom buttons flag reading false.
 */
package accessibility3;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import accessibility.MapAccessibilityPrefs;
import android.content.Context;
import android.content.SharedPreferences;
import com.zennetec.storage.PreferenceProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Turning on map patterns stores the patterns flag, and leaves the zoom buttons flag alone. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class IndoorMapAccessibilityControllerTest {

    @Test
    public void patternsSettingStoresPatterns() {
        Context context = RuntimeEnvironment.getApplication();
        // The provider hands out the app's private preference files, and environment preferences
        // use the name joined directly to the environment URL, so the prefs read back what the
        // controller wrote.
        MapAccessibilityPrefs prefs = new MapAccessibilityPrefs(new PreferenceProvider() {
            @Override
            public SharedPreferences getSharedPreferences(String name) {
                return context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }

            @Override
            public SharedPreferences getEnvironmentPreferences(String name, String environmentUrl) {
                return context.getSharedPreferences(name + environmentUrl, Context.MODE_PRIVATE);
            }
        });

        // The same prefs object is given to the controller, so the reads below see its write.
        new IndoorMapAccessibilityController(() -> true, prefs).setPatternsEnabled(true);

        assertTrue(prefs.isPatternsEnabled());
        assertFalse(prefs.isZoomButtonsEnabled());
    }
}
