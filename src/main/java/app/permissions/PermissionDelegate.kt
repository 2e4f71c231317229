/*
 * Forwards permission checks and requests to an injected PermissionFacade, which calls
 * EasyPermissions and, before any request, drops the camera permission on devices without a
 * camera. Only isPermissionRequested works on its own, reading the permissions the app declares
 * from PackageManager.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import javax.inject.Inject
import pub.devrel.easypermissions.PermissionRequest

class PermissionDelegate @Inject constructor(permissionFacade: PermissionFacade) {

    private var facade: PermissionFacade = permissionFacade

    fun hasPermissions(permissions: Array<String>): Boolean {
        return facade.hasPermissions(permissions)
    }

    fun isPermissionRequested(permission: String, context: Context): Boolean? {
        val packageName = context.packageName
        val packageManager = context.packageManager

        //We ask for the package permissions with the PackageManager.GET_PERMISSIONS flag.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

        val requestedPermissions = packageInfo.requestedPermissions
        // Returns null when the package declares no permissions, otherwise whether the given name
        // is among them.
        return requestedPermissions?.contains(permission)
    }

    /**
     * The facade answers with EasyPermissions.permissionPermanentlyDenied, so true means the
     * permission was permanently denied, not that it is granted.
     */
    fun hasPermission(fragment: Fragment, permission: String): Boolean {
        return facade.hasPermission(fragment, permission)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        receiver: Any
    ) {
        facade.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    /**
     * The rationale comes second here but last on the facade, so the arguments are reordered when
     * forwarded.
     */
    fun requestPermissionsFromActivity(
        activity: Activity,
        permissionsRationale: String,
        permissions: Array<String>,
        requestCode: Int
    ) {
        facade.requestPermissionsFromActivity(
            activity,
            permissions,
            requestCode,
            permissionsRationale
        )
    }

    fun requestPermissionsFromFragment(
        fragment: Fragment,
        permissionsRationale: String,
        permissions: Array<String>,
        requestCode: Int
    ) {
        facade.requestPermissionsFromFragment(
            fragment,
            permissions,
            requestCode,
            permissionsRationale
        )
    }

    fun performRequest(request: PermissionRequest) {
        facade.performRequest(request)
    }
}
