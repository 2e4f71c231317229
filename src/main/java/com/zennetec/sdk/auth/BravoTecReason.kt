package com.zennetec.sdk.auth

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.parceler.Parcels

/**
 * Why the active instance is being switched or left: passed to RestClient's logout and
 * selection calls, to every SessionCallbacks listener, and between activities (Parcelable, extra
 * "bravo_tec_reason" of LaunchActivity).
 */
sealed class BravoTecReason : Parcelable {

    /** The user picked an instance (or added one: then [preauthResponse] holds its pre-auth answer). */
    @Parcelize
    @TypeParceler<PreAuthResponse?, PreAuthResponseParceler>
    class InstanceSelected @JvmOverloads constructor(
        val environment: EnvironmentModel,
        val preauthResponse: PreAuthResponse? = null,
        /** The active session stays open while the new one is prepared. */
        val keepSession: Boolean = false,
        val isInstanceUpgrade: Boolean = false,
    ) : BravoTecReason() {
        /** A newly added instance, selected right after its pre-auth check. */
        fun isNewInstance(): Boolean = preauthResponse != null

        /** Another instance replaces the active one. */
        fun isSwitching(): Boolean = !keepSession

        val isSameInstance: Boolean
            get() = keepSession
    }

    /** A link opened the app for an instance; [intentList] are the screens to show after sign-in. */
    @Parcelize
    open class DeepLink(
        val alias: String?,
        val url: String?,
        val ssoUrlId: String?,
        val isLocalAuthAllowed: Boolean?,
        val environment: EnvironmentModel?,
        val intentList: List<Intent>?,
    ) : BravoTecReason() {
        val instanceName: String? get() = alias
        val instanceUrl: String? get() = url
        val forceSsoId: String? get() = ssoUrlId
        val forceLocalLogin: Boolean? get() = isLocalAuthAllowed

        /** What the link asks to open once signed in; empty when it only names the instance. */
        val deepLinkState: List<Intent>? get() = intentList
    }

    /** A link that fills in the add-instance form for an instance not saved yet. */
    @Parcelize
    class PrefillInstance(
        val instanceId: String?,
        val prefillName: String?,
        val prefillUrl: String?,
        val prefillSsoId: String?,
        val prefillLocalLogin: Boolean?,
        val prefillIntents: List<Intent>?,
    ) : DeepLink(prefillName, prefillUrl, prefillSsoId, prefillLocalLogin, null, prefillIntents)

    /** A push notification of another instance was opened; [intents] show it after the switch. */
    @Parcelize
    class Notification(
        val environment: EnvironmentModel?,
        val isForceAuth: Boolean,
        val intents: List<Intent>?,
    ) : BravoTecReason()

    /** The instance's access changed (zero trust): the app restarts its session on the same instance. */
    @Parcelize
    class AppRefresh(
        val environment: EnvironmentModel?,
        val intents: List<Intent>?,
    ) : BravoTecReason()

    /** The active instance signs out (or [instanceUrl] when given); [explanation] is shown to the user. */
    @Parcelize
    class ActiveInstanceLogout @JvmOverloads constructor(
        val instanceUrl: String? = null,
        val explanation: String? = null,
    ) : Logout()

    /** A saved instance that is not the active one signs out in the background. */
    @Parcelize
    data object AsyncInstanceLogout : Logout()

    /** A log-out (of the active instance, or of another saved one): tokens are revoked and the user's data cleared. */
    sealed class Logout : BravoTecReason()

    /** Impersonation starts or ends: the same instance with another user. */
    @Parcelize
    data object Impersonation : BravoTecReason()

    /** The instance language changed: the same instance restarts in the new language. */
    @Parcelize
    data object InstanceLanguageChange : BravoTecReason()

    /** Which banner the home screen shows after a switch or sign-in. */
    enum class BannerType {
        WELCOME_BANNER,
        WELCOME_BANNER_WITH_RELEGATED_ACCESS,
        WELCOME_BANNER_WITH_FULL_ACCESS,
        RELEGATED,
        FULL_ACCESS,
        /** No banner (set after an instance language change). */
        NONE,
    }

    /** PreAuthResponse is a Parceler (@Parcel) class: it travels in its generated wrapper. */
    object PreAuthResponseParceler : Parceler<PreAuthResponse?> {
        override fun create(parcel: Parcel): PreAuthResponse? =
            Parcels.unwrap(parcel.readParcelable(PreAuthResponse::class.java.classLoader))

        override fun PreAuthResponse?.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(if (this == null) null else Parcels.wrap(this), flags)
        }
    }
}
