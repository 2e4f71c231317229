/*
 * Wraps a non-null LatLng; the camera state flow emits these holders.
 */
package app.indoor

import org.maplibre.android.geometry.LatLng

class LatLngHolder(val latLng: LatLng)
