package theme;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import app.model.ActiveThemeColorsRepository;
import app.model.DefaultThemeColors;
import app.model.ThemeColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The theme graph Dagger builds at start: one scoped repository behind every view of the theme,
 * so an instance's theme set on it reaches the getter, the provider and the LiveData alike.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ThemeComponentTest {

    @Test
    public void everyThemeViewFollowsTheOneScopedRepository() {
        ThemeComponent component = DaggerAppComponent.builder().create(RuntimeEnvironment.getApplication());
        ActiveThemeColorsRepository repository = component.getThemeRepository();
        assertSame(repository, component.getThemeRepository());
        assertSame(component.getDefaultTheme(), component.getTheme());

        ThemeColors instanceTheme = new DefaultThemeColors(Color.RED, Color.BLACK, Color.BLUE, Color.WHITE, Color.DKGRAY);
        repository.setActiveThemeColors(instanceTheme);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(instanceTheme, component.getTheme());
        assertSame(instanceTheme, component.getThemeStore().get());
        assertSame(instanceTheme, component.getThemeLiveData().getValue());
        assertSame(instanceTheme, component.getSettings().getValue());
    }
}
