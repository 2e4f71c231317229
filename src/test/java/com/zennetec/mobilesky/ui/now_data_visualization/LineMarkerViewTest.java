/*
 * Checks, under Robolectric with a plain Application, that refreshing the line chart's marker with
 * a point carrying one line column config, highlighted at that same point, leaves the marker's
 * layout visible.
 */
package com.zennetec.mobilesky.ui.now_data_visualization;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import app.chart.ChartColumnConfig;
import app.chart.FieldType;
import app.chart.HeaderType;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.rest.models.visualization.VisualizationType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The line chart's marker: the circle behind the highlighted point. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LineMarkerViewTest {

    @Test
    public void aHighlightedPointOfItsLineShowsTheLinesCircle() {
        Context context = RuntimeEnvironment.getApplication();
        // The marker gets a single line colour, red, so only one line's circle is in play.
        LineMarkerView marker = new LineMarkerView(context, R.layout.line_marker_view,
                Collections.singletonList(Color.RED), false, null);
        // One numeric LINE column; it travels to the marker as the entry's data object.
        ChartColumnConfig column = new ChartColumnConfig(HeaderType.PA, FieldType.Numeric, null, VisualizationType.LINE);
        column.setPrecision(0);
        column.setWidth(Color.BLUE);
        List<ChartColumnConfig> columns = new ArrayList<>();
        columns.add(column);

        // Entry and highlight share x 1 and y 5, and the highlight names dataset index 0, so the
        // marker sees a highlight on its own point.
        marker.refreshContent(new Entry(1f, 5f, columns), new Highlight(1f, 5f, 0));

        // Visibility of the marker's layout is what shows the circle was drawn.
        assertEquals(View.VISIBLE, marker.getLayout().getVisibility());
    }
}
