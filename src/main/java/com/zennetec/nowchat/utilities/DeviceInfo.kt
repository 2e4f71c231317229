/*
 * Reports manufacturer plus model and the Android release string; both properties can be
 * overridden by subclasses.
 */
package com.zennetec.nowchat.utilities

import android.os.Build
import javax.inject.Inject

open class DeviceInfo @Inject constructor() {
    open val deviceType: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    open val osVersion: String = Build.VERSION.RELEASE
}
