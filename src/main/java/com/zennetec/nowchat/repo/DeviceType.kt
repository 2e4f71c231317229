/*
 * Maps device strings such as "mweb" to DeviceType by exact, case-sensitive match; null and every
 * unmatched string give UNKNOWN, the only non-resumable value.
 */
package com.zennetec.nowchat.repo

/**
 * Enum to represent the client device type
 */
enum class DeviceType(
    val stringValue: String?,
    val isConversationResumable: Boolean = false
) {

    ANDROID("android", true),
    WEB("mweb", true),
    IOS("ios", true),
    UNKNOWN(null, false);

    companion object {
        fun fromString(stringValue: String?): DeviceType {
            return enumValues<DeviceType>().find {
                it.stringValue == stringValue
            } ?: UNKNOWN
        }
    }
}
