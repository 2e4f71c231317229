package com.zennetec.nowchat.helpers

import java.util.UUID
import javax.inject.Inject

/** New random ids for messages and the device. */
class RandomUUIDProvider @Inject constructor() {
    /** A random UUID without its dashes: 32 hexadecimal digits. */
    fun getShortUUIDString(): String = UUID.randomUUID().toString().replace("-", "")
}
