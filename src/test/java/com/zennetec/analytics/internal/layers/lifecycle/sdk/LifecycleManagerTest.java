/*
 * Wires a LifecycleManager to a named EventBus and dispatches a ComponentBroadcast with a null
 * component. It then subscribes a collector and dispatches a TrackingBroadcast. Exactly one
 * SdkTrackingBroadcast must come out, with status INACTIVE and the new tracking level.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.api.broadcasts.ComponentBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkTrackingBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's tracking state is published even while no component (and so no session) is set. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LifecycleManagerTest {

    @Test
    public void trackingLevelChangeWithoutComponentIsPublished() {
        EventBus bus = new EventBus("test");
        // The test keeps no reference, so the manager must hook itself onto the bus in its
        // constructor.
        new LifecycleManager(bus, null);
        bus.dispatchNow(new ComponentBroadcast(null));
        List<SdkTrackingBroadcast> published = new ArrayList<>();
        // Subscribing only after the component broadcast means the collector sees just what the
        // tracking change publishes.
        bus.subscribe(this, SdkTrackingBroadcast.class, published::add, null, 0, true);

        bus.dispatchNow(new TrackingBroadcast(SNAnalyticsTrackingLevel.Basic));

        assertEquals(1, published.size());
        // INACTIVE is the status with no component set.
        assertEquals(SdkStatus.INACTIVE, published.get(0).getSdkConfig());
        assertEquals(SNAnalyticsTrackingLevel.Basic, published.get(0).getTrackingLevel());
    }
}
