package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * What the instance requires for usage analytics: whether tracking needs the user's consent and
 * how, the consent text, and who set the current consent.
 */
data class AppseeConsentRequirements(
    @SerializedName("tracking_consent") val trackingConsent: Consent? = null,
    @SerializedName("usage_tracking_status") val usageTrackingStatus: UsageTrackingStatus? = null,
    @SerializedName("usage_by_tracking_consent") val isUsageBYTrackingConsent: Boolean = false,
    @SerializedName("tracking_consent_source") val trackingConsentSource: TrackingConsentSource? = null,
    @SerializedName("consent_text") val consentText: String? = null,
) {
    /** The kind of consent tracking requires. */
    enum class Consent {
        @SerializedName("notice") NOTICE,
        @SerializedName("explicit_opt_in") EXPLICIT_OPT_IN,
        @SerializedName("basic_tracking") BASIC_TRACKING,
        @SerializedName("essential_tracking") ESSENTIAL_TRACKING,
        @SerializedName("no_consent_required") NO_CONSENT_REQUIRED,
        @SerializedName("disabled") DISABLED,
    }

    /** Whether the user's tracking status allows usage tracking. */
    enum class UsageTrackingStatus {
        @SerializedName("allowed") ALLOWED,
        @SerializedName("disallowed") DISALLOWED,
    }

    /** Who set the current consent. */
    enum class TrackingConsentSource {
        @SerializedName("system") SYSTEM,
        @SerializedName("user") USER,
    }

    /** Tracking is off: usage tracking is not enabled by consent, or consent is disabled. */
    fun isTrackingDisabled(): Boolean = !isUsageBYTrackingConsent || trackingConsent == Consent.DISABLED
}
