/*
 * Activity lifecycle listener that unregisters itself on an activity creation that happens while
 * Clock reports legacy mode.
 */
package com.zennetec.analytics.legacy;

import android.app.Activity;
import android.os.Bundle;

import com.zennetec.analytics.internal.layers.detection.base.ActivityLifecycleListener;
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost;
import com.zennetec.analytics.internal.utils.Clock;

final class LegacyActivityTracker extends ActivityLifecycleListener {

  LegacyActivityTracker(ComponentHost componentHost) {
    super(componentHost);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // The parent's handling runs before the check, so the activity that triggers unregistering is
    // still processed once.
    super.onActivityCreated(activity, savedInstanceState);
    if (Clock.isLegacy()) {
      unregister();
    }
  }

}
