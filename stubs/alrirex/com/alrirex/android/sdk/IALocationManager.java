// Stand-in for the indoor-positioning vendor's location manager (its SDK is not available to this
// project), with the members the app calls. There is no positioning engine behind it: it keeps the
// registered listeners and settings, and no fix or heading ever arrives.
package com.alrirex.android.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class IALocationManager {
  private final Bundle extras;
  private final AlriRexStorage storage;
  private final Set<IALocationListener> locationListeners = new CopyOnWriteArraySet<>();
  private final Set<IAOrientationListener> orientationListeners = new CopyOnWriteArraySet<>();
  private volatile boolean indoorsLocked;

  private IALocationManager(Context context, Bundle extras, AlriRexStorage storage) {
    this.extras = extras != null ? new Bundle(extras) : new Bundle();
    this.storage = storage;
  }

  /** The extras carry the API key and secret of the vendor account; the storage keeps its cache. */
  public static IALocationManager create(Context context, Bundle extras, AlriRexStorage storage) {
    return new IALocationManager(context, extras, storage);
  }

  public boolean requestLocationUpdates(IALocationRequest request, IALocationListener listener) {
    return locationListeners.add(listener);
  }

  public boolean removeLocationUpdates(IALocationListener listener) {
    return locationListeners.remove(listener);
  }

  public boolean registerOrientationListener(IAOrientationRequest request, IAOrientationListener listener) {
    return orientationListeners.add(listener);
  }

  public boolean unregisterOrientationListener(IAOrientationListener listener) {
    return orientationListeners.remove(listener);
  }

  public void lockIndoors(boolean lock) {
    indoorsLocked = lock;
  }
}
