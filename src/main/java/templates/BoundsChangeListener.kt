/*
 * Single callback interface through which callers pass a new LatLngBounds value.
 */
package templates

import com.google.android.gms.maps.model.LatLngBounds

interface BoundsChangeListener {
    fun onBoundsChanged(bounds: LatLngBounds)
}
