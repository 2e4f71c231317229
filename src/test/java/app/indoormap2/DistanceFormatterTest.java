/*
 * Checks that DistanceFormatter turns a distance and a Locale into a whole-number value and a unit
 * label resource.
 */
package app.indoormap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;
import org.junit.Test;

/** Indoor navigation distances: feet, rounded, where feet are the custom; whole meters elsewhere. */
public class DistanceFormatterTest {

    @Test
    public void distanceUsesTheCountrysUnit() {
        DistanceFormatter feet = new DistanceFormatter(10.0, Locale.US);
        // 10.0 meters is about 32.8 feet, which rounds to 33.
        assertEquals(Integer.valueOf(33), feet.getDistanceValue());
        assertEquals(com.zennetec.mobilesky.R.string.map_screen_instruction_length_unit_shortened_feet, feet.getUnitLabelRes());

        DistanceFormatter meters = new DistanceFormatter(9.9, Locale.GERMANY);
        // 9.9 gives 9, so meters are cut down to the whole number rather than rounded.
        assertEquals(Integer.valueOf(9), meters.getDistanceValue());
        assertEquals(com.zennetec.lang.R.string.common_meter_unit, meters.getUnitLabelRes());

        assertNull(new DistanceFormatter(null, Locale.US).getDistanceValue());
    }
}
