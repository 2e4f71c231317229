/*
 * Builds ViewEventBroadcast twice around the same View, before and after the view is given an id,
 * and compares what getViewId reports each time.
 */
package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A clicked view's id goes into the event only when the view has one. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ViewEventBroadcastTest {

    @Test
    public void viewIdIsSetOnlyForViewsWithAnId() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A new View has no id (View.NO_ID), so no view id is recorded.
        assertNull(new ViewEventBroadcast(BroadcastType.CLICK, "label", "path", view, Collections.emptyList()).getViewId());

        view.setId(42);
        // The id is kept as its decimal text, so 42 reads "42".
        assertEquals("42", new ViewEventBroadcast(BroadcastType.CLICK, "label", "path", view, Collections.emptyList()).getViewId());
    }
}
