package com.zennetec.nowchat.network

/**
 * Compatibility accessors so client code doesn't need to care about the [brandingSettings] block.
 *
 * If the backend sends [StartSessionInformation.brandingSettings], the values are taken from it.
 * If this isn't the case, the values are found in [SessionSettings].
 */

/** Source-of-truth settings within the session information. */
val StartSessionInformation.contactSettings: ContactSettings? get() =
    if (brandingSettings != null) brandingSettings.contactSettings else settings.contactSettings

/** Source-of-truth virtual agent profile within the session information. */
val StartSessionInformation.virtualAgentProfile: VirtualAgentProfile? get() =
    if (brandingSettings != null) brandingSettings.virtualAgentProfile else settings.virtualAgentProfile
