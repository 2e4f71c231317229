/*
 * Builds each indoor map factory from provider lambdas and calls get(), asserting non-null results
 * and, for the resource reader, that its start label is the common_start string. Some outputs feed
 * later factories: the theme binder from ConverterFactory goes into MapperFactory and a
 * TopSheetViewBinderImpl, and the map builder from LocationFactory goes into StateFactory.
 */
package app.di.factories2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import app.cache.InMemorySgvItemStore;
import app.indoormap.template.FentelinMapBuilder;
import app.model.DefaultThemeColors;
import app.model.ThemeColors;
import app.topsheet.TopSheetViewBinderImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.themebinding.ThemeBinder;

/** The indoor map factories build what they provide from the values their providers give. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class IndoorMapModuleFactoriesTest {

    @Test
    public void getBuildsFromTheProvidedValues() {
        ThemeColors theme = new DefaultThemeColors(Color.RED, Color.BLACK, Color.BLUE, Color.WHITE, Color.DKGRAY);
        ThemeBinder binder = ConverterFactory.create(() -> theme).get();
        assertNotNull(MapperFactory.create(() -> binder).get());
        // The dispatcher gets an event handler that does nothing.
        assertNotNull(DispatcherFactory.create(() -> event -> { }).get());

        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(resources.getString(com.zennetec.lang.R.string.common_start),
                ResourceReaderFactory.create(() -> resources).get().getStartLabel());

        assertNotNull(ValidatorFactory.create(() -> new TopSheetViewBinderImpl(binder)).get());
        // The store is made fresh by its constructor, and the second provider gives a lambda that
        // returns null for any template.
        FentelinMapBuilder mapBuilder = LocationFactory.create(InMemorySgvItemStore::new, () -> template -> null).get();
        assertNotNull(StateFactory.create(() -> mapBuilder).get());
    }
}
