package app.chart;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** The palette that colors a chart's series when the instance names no colors. */
public class ChartColorsTest {

    @Test
    public void theFirstThreeSeriesGetThreeColors() {
        ColorPalette palette = new ColorPalette(ChartColorsKt.getDefaultColors());
        Set<String> colors = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            colors.add(palette.colorAt(i));
        }
        assertEquals(3, colors.size());
    }
}
