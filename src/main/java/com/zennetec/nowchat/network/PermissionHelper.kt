package com.zennetec.nowchat.network

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.ui.PermissionsActivity
import javax.inject.Inject

class PermissionHelper @Inject constructor(val context: Context) {
    /**
     * @param permission permission name
     * The function return whether the specific permission exists in the AndroidManifest.xml
     */
    fun existsInManifest(permission: String): Boolean? {
        // Returns null rather than false when the package declares no permissions at all.
        return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(permission)
    }

    /**
     * The permissions are passed as a String array extra named requestedPermissions, which
     * PermissionsActivity must read under that key.
     */
    fun getPermissionRequestIntent(permissionsToRequest: List<String>, newTask: Boolean): Intent {
        return Intent(context, PermissionsActivity::class.java).apply {
            putExtra(
                "requestedPermissions",
                permissionsToRequest.toTypedArray()
            )
            // The new-task flag lets a non-activity context start the activity.
            if (newTask) {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * @param permission permission name
     * The function check the runtime permission status
     */
    fun isPermissionGranted(permission:String): Boolean {
        // Reports only the runtime grant state and does not check that the permission is declared.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
