// Stand-in for Google Maps' PointOfInterest (com.google.android.gms:play-services-maps): see GoogleMap.
// Only named by the maps libraries' signatures (maps-compose, android-maps-utils); the app makes none.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
}
