package com.zennetec.nowchat.utilities.display

/** Orientation of the display. */
enum class DisplayOrientation { Portrait, Landscape, Undefined }

/** Tells the display's orientation, now or for a configuration's orientation code. */
interface DisplayOrientationProvider {
    fun findDisplayOrientationFromValue(orientationCode: Int): DisplayOrientation

    fun currentDisplayOrientation(): DisplayOrientation
}
