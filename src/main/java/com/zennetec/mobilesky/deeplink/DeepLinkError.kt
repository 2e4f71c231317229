package com.zennetec.mobilesky.deeplink

/**
 * Sealed, so the when in DeepLinkErrorPresenter.showDeepLinkError stays exhaustive; adding a
 * subtype forces a new dialog branch there.
 */
sealed class DeepLinkError {
    /**
     * An error indicating that the current instance doesn't match the one(s) associated with the 
     * Deep Link.
     */
    data class InstanceMismatchError(
        val innerLinkUrl: String,
        val deepLinkUrl: String,
        val instanceId: String?,
        val instanceUrl: String?,
        val instanceName: String?
    ) : DeepLinkError()

    /**
     * An error indicating that the Deep Link points to an external URL.
     */
    data class ExternalLinkError(
        val url: String
    ) : DeepLinkError()
}
