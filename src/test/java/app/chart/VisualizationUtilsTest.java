/*
 * Checks that VisualizationUtils.parseRgbColor returns Color.BLACK for a null colour instead of
 * throwing.
 */
package app.chart;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class VisualizationUtilsTest {

    @Test
    public void aMissingRgbColorParsesWithoutThrowing() {
        // The Kotlin object is reached from Java through its INSTANCE field.
        assertEquals(Color.BLACK, VisualizationUtils.INSTANCE.parseRgbColor(null));
    }
}
