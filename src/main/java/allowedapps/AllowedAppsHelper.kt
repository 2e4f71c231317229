package allowedapps

import android.content.Context
import com.zennetec.custom_properties.CustomProperties
import javax.inject.Inject

/**
 * Tells whether an instance lets this app sign in. The instance names the mobile apps it allows
 * in its pre-auth response and in its custom properties; this app's package id must be in both
 * lists where a list is given. A blocked app gets the instance's redirect URL, if any.
 */
class AllowedAppsHelper @Inject constructor(private val context: Context) {

    class Result(private val allowed: Boolean, private val redirectUrl: String?) {
        fun isAllowed(): Boolean = allowed

        /** The page the instance sends blocked apps to; null shows the plain blocked-app alert. */
        fun message(): String? = redirectUrl
    }

    fun resolve(verifyInstanceData: List<String>?, customProperties: CustomProperties?): Result {
        val packageId = context.packageName
        // A missing or empty list allows every app, as CustomProperties.isPackageAllowed does.
        val listed = verifyInstanceData?.filter { it.isNotEmpty() }
        val allowedByInstance = listed.isNullOrEmpty() || packageId in listed
        val allowedByProperties = customProperties?.isPackageAllowed(packageId) ?: true
        val allowed = allowedByInstance && allowedByProperties
        return Result(allowed, if (allowed) null else customProperties?.blockedAppRedirect)
    }
}
