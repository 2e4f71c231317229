/*
 * Checks that ShortDurationFormatter writes a count of seconds as its two largest units, with zero
 * shown in seconds.
 */
package app.chart2;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Duration chart values in seconds shown as their two largest units. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ShortDurationFormatterTest {

    @Test
    public void durationShowsItsTwoLargestUnits() {
        Context context = RuntimeEnvironment.getApplication();
        ShortDurationFormatter formatter = new ShortDurationFormatter();

        // 90061 is 86400 + 3600 + 61, so one day and one hour show and the remaining minute and
        // second are dropped.
        assertEquals("1D 1H", formatter.formatValue(90061, context));
        // 7500 is 2 × 3600 + 300, giving 2H 5M.
        assertEquals("2H 5M", formatter.formatValue(7500, context));
        assertEquals("1M 1S", formatter.formatValue(61, context));
        assertEquals("59S", formatter.formatValue(59, context));
        // Zero still prints a unit, in seconds.
        assertEquals("0S", formatter.formatValue(0, context));
    }
}
