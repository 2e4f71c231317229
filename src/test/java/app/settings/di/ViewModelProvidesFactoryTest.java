package app.settings.di;

import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.model.ThemeColors;
import org.junit.Test;

/** The language row helper is built from the theme stream and voice-over setting its providers give. */
public class ViewModelProvidesFactoryTest {

    @Test
    public void getBuildsFromTheProvidedValues() {
        LiveData<ThemeColors> theme = new MutableLiveData<>();
        assertNotNull(ViewModelProvidesFactory.create(() -> theme, ProvidesInstanceFactory::provideInstance).get());
    }
}
