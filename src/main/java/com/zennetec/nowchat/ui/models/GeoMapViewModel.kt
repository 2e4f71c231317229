package com.zennetec.nowchat.ui.models

import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl
import kotlin.reflect.KClass

/**
 * A map pinned at [latLng], sent by the agent as a geolocation custom control. [description] is
 * what accessibility reads for the map (e.g. "Showing map display").
 */
class GeoMapViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val latLng: LatLng,
    val description: String,
) : InlineViewModel(id = id, senderName = senderName, avatarPath = avatarPath, accessibilityString = description) {

    override fun getControlClass(): KClass<out InlineControl> = GeoMapCustomControl::class

    /** Two maps look the same when they show the same point for the same sender. */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is GeoMapViewModel &&
            otherItem.latLng == latLng &&
            otherItem.avatarPath == avatarPath
}
