package app.deeplink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zennetec.mobilesky.utils.IntentFactory
import javax.inject.Inject

/**
 * Decides whether a custom-scheme link may be launched, by asking PackageManager which activities
 * would receive it.
 */
class MobileDeepLinkIntentGenerator @Inject constructor(
    private val packageManager: PackageManager,
    private val intentFactory: IntentFactory
) {

    sealed class ResolveResult {
        object NoActivityFound : ResolveResult()
        object ExternalAppFound : ResolveResult()
        data class Success(val intent: Intent) : ResolveResult()
    }

    @Suppress("DEPRECATION")
    fun resolveDeepLink(uri: Uri): ResolveResult {
        val intent = intentFactory.viewUriIntent(uri)
        // MATCH_DEFAULT_ONLY limits results to activities that would receive an implicit
        // startActivity call.
        val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return when {
            resolveInfos.isEmpty() -> ResolveResult.NoActivityFound
            // One handler outside the "com.zennetec" package prefix rejects the whole link, even
            // if others match; a handler with no package name counts as outside.
            resolveInfos.any {
                // validate resolveInfos since we have to certain we're not throwing these
                // deep links to other non-sn applications
                !(it.activityInfo?.applicationInfo?.packageName?.startsWith("com.zennetec")
                    ?: false)
            } -> ResolveResult.ExternalAppFound
            else -> ResolveResult.Success(intent)
        }
    }
}
