package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

/**
 * The agent's request for the device location. Its control asks for the permission and answers
 * with the coordinates (or a device error); [promptText] is the line shown and read meanwhile
 * (e.g. "Prompting for geolocation").
 */
class GeolocationCustomViewModel(
    id: Id,
    senderName: String?,
    avatarPath: String?,
    val promptText: String,
) : InlineViewModel(id = id, senderName = senderName, avatarPath = avatarPath, accessibilityString = promptText) {

    override fun getControlClass(): KClass<out InlineControl> = GeolocationCustomControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is GeolocationCustomViewModel && otherItem.promptText == promptText
}
