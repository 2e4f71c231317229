package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import indoormap.permission.PermissionResult

/**
 * Reads the current state of permissions without requesting them.
 */
internal object PermissionChecker {
    /**
     * Each requested permission with its state: granted, or denied with whether the system would
     * show a rationale for it. Fails when the fragment is not attached.
     */
    fun check(fragment: Fragment, requestedPermissions: List<Permission>): Result<Map<Permission, PermissionResult>> =
        runCatching {
            val context = fragment.requireContext()
            requestedPermissions.associateWith { permission ->
                if (ContextCompat.checkSelfPermission(context, permission.value) == PackageManager.PERMISSION_GRANTED) {
                    PermissionResult.Granted
                } else {
                    PermissionResult.Denied(fragment.shouldShowRequestPermissionRationale(permission.value))
                }
            }
        }
}
