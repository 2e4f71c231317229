package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.R

/**
 * Filters camera permissions out of requests on devices without a camera, then hands the rest to
 * EasyPermissions.
 */
class PermissionFacade @Inject constructor(context: Context) {

    /**
     * Holds the application context so that an injected Activity is not retained by this
     * long-lived object.
     */
    private val appContext: Context = context.applicationContext

    /** Remove the camera permission from the request if the device
     *  has no system camera feature. */
    fun removeCameraFromRequest(permissions: PermissionRequest): PermissionRequest {
        // If we don't have a camera, don't ask for its permissions
        if (hasCameraFeature()) return permissions

        // If CAMERA was the only entry, this array ends up empty.
        val newPermissions = permissions.perms
            .filter { it != Manifest.permission.CAMERA }.toTypedArray()

        try {
            // Writes the filtered array into the request's private field named "b" through
            // reflection, because PermissionRequest exposes no setter.
            val multiplePermissionsRequest = PermissionRequest::class.java.getDeclaredField("b")
            multiplePermissionsRequest.isAccessible = true
            // The same request instance is mutated in place; if the field lookup or write throws,
            // the request keeps its original permissions.
            multiplePermissionsRequest.set(permissions, newPermissions)
        } catch (exception: Exception) {
            // There was a problem setting the new permissions
        }

        // The returned object is always the same instance that was passed in, whether or not the
        // write succeeded.
        return permissions
    }

    /** Ensure that array only contains Manifest allowable permissions. */
    fun removeCamera(permissions: Array<String>): Array<String> {
        // if we have a camera, simply ask for the permissions.
        if (hasCameraFeature()) return permissions

        // if we don't have a camera, don't ask for its permissions
        val newPermissions = permissions.filter { it != Manifest.permission.CAMERA }
        // Returns a new array; the caller's array is never modified.
        return newPermissions.toTypedArray()
    }

    /** Check if the device has a camera feature to use.  */
    fun hasCameraFeature(): Boolean {
        val pm = appContext.packageManager
        // A null PackageManager is treated as having a camera, so the permission is still
        // requested.
        if (pm != null) {
            if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                return false
            }
        }
        return true
    }

    fun hasPermissions(permissions: Array<String>): Boolean {
        // Returns true only if every listed permission is already granted.
        return EasyPermissions.hasPermissions(appContext, *permissions)
    }

    fun hasPermission(fragment: Fragment, permission: String): Boolean {
        // Despite the method name, this returns whether the permission was permanently denied, not
        // whether it is granted.
        return EasyPermissions.permissionPermanentlyDenied(fragment, permission)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        receiver: Any
    ) {
        // Forwards the result to EasyPermissions, which calls the callbacks on receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    fun requestPermissionsFromActivity(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        rationale: String
    ) {
        // Camera is stripped before the request so a camera-less device is never prompted for it.
        val newPermissions = removeCamera(permissions)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *newPermissions)
    }

    fun requestPermissionsFromFragment(
        fragment: Fragment,
        permissions: Array<String>,
        requestCode: Int,
        rationale: String = appContext.getString(R.string.rationale_ask)
    ) {
        val newPermissions = removeCamera(permissions)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, *newPermissions)
    }

    fun performRequest(request: PermissionRequest) {
        val newRequest = removeCameraFromRequest(request)
        EasyPermissions.requestPermissions(newRequest)
    }
}
