// Stand-in for the indoor-positioning vendor's location listener (its SDK is not available to this
// project), with the callbacks the app implements.
package com.alrirex.android.sdk;

import android.os.Bundle;

public interface IALocationListener {
  void onLocationChanged(IALocation location);

  void onStatusChanged(String provider, int status, Bundle extras);
}
