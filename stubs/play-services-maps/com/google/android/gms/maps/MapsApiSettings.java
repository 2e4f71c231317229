// Stand-in for Google Maps' MapsApiSettings (com.google.android.gms:play-services-maps): see GoogleMap.
// maps-compose and maps-ktx add their usage attribution ids at the app's start (androidx.startup); the
// stand-in keeps them, as it reports no usage.
package com.google.android.gms.maps;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MapsApiSettings {
    private static final Set<String> ATTRIBUTION_IDS = new LinkedHashSet<>();

    private MapsApiSettings() {
    }

    public static synchronized void addInternalUsageAttributionId(Context context, String attributionId) {
        ATTRIBUTION_IDS.add(attributionId);
    }
}
