/*
 * Checks that LiveDataModelFactory builds a model from a LiveData already holding theme colours
 * and from the voice-over setting supplied through SettingsModelFactory's provider.
 */
package app.di.model;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Color;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.model.DefaultThemeColors;
import app.model.ThemeColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme row model is built from the theme stream and voice-over setting its providers give. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LiveDataModelFactoryTest {

    @Test
    public void getBuildsFromTheProvidedValues() {
        LiveData<ThemeColors> theme = new MutableLiveData<>(new DefaultThemeColors(Color.RED, Color.BLACK, Color.BLUE, Color.WHITE, Color.DKGRAY));
        // The static provider is passed as a method reference, so the real voice-over provider
        // feeds the model instead of a stub.
        assertNotNull(LiveDataModelFactory.create(() -> theme, SettingsModelFactory::provideAccessibilityVoiceOver).get());
    }
}
