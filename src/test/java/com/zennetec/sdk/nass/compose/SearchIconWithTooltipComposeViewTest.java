/*
 * Builds a real activity under Robolectric and adds the themed icon to a FrameLayout. It then
 * removes the icon and adds it back, and checks that it ends up holding exactly one child.
 */
package com.zennetec.sdk.nass.compose;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.model.DefaultThemeColors;

/** The search icon of a header, taken out of its parent and put back. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SearchIconWithTooltipComposeViewTest {

    @Test
    public void theIconShowsAgainWhenAttachedAgain() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SearchIconWithTooltipComposeView icon = new SearchIconWithTooltipComposeView(activity);
        icon.setThemeLiveData(new MutableLiveData<>(new DefaultThemeColors(Color.RED, Color.BLACK, Color.BLUE, Color.WHITE, Color.DKGRAY)));
        container.addView(icon);
        // Idling the main looper runs the work the attach posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();

        container.removeView(icon);
        container.addView(icon);
        // Without this second idle, the work posted by the reattach would not have run when the
        // child count is read.
        shadowOf(Looper.getMainLooper()).idle();

        // One child after reattaching means the content came back once: neither lost on detach nor
        // added a second time.
        assertEquals(1, icon.getChildCount());
    }
}
