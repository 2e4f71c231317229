// Stand-in for Google Maps' PinConfig (com.google.android.gms:play-services-maps): see GoogleMap.
// Only named by maps-compose's advanced markers, which the app does not place.
package com.google.android.gms.maps.model;

public final class PinConfig {
}
