/*
 * Builds a theme repository around one DefaultThemeColors. It then checks that the StateProvider
 * made from ThemeModule and a supplier of that repository returns the same object.
 */
package theme;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import app.model.ActiveThemeColorsRepository;
import app.model.DefaultThemeColors;
import app.model.ThemeColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme factory hands out the active theme of the repository its provider gives. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StateProviderTest {

    @Test
    public void getReturnsTheActiveThemeOfTheProvidedRepository() {
        ThemeColors theme = new DefaultThemeColors(Color.RED, Color.BLACK, Color.BLUE, Color.WHITE, Color.DKGRAY);
        ActiveThemeColorsRepository store = new ActiveThemeColorsRepository(theme);
        // assertSame checks identity, so get must hand back the repository's active theme itself,
        // not a copy.
        assertSame(theme, StateProvider.create(new ThemeModule(), () -> store).get());
    }
}
