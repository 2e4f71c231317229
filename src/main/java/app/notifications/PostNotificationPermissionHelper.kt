/*
 * Asks for the POST_NOTIFICATIONS runtime permission through a PermissionDelegate and remembers,
 * per helper instance, whether a request was made. checkPostNotificationPermission starts the
 * request, and the results must be routed back through onRequestPermissionsResult so the delegate
 * can handle them.
 */
package app.notifications

import android.Manifest.permission
import androidx.appcompat.app.AppCompatActivity
import app.permissions.PermissionDelegate
import android.os.Build
import com.zennetec.mobilesky.R
import javax.inject.Inject
import pub.devrel.easypermissions.PermissionRequest
import timber.log.Timber

/**
 * Requests the POST_NOTIFICATIONS permission.
 */
class PostNotificationPermissionHelper @Inject constructor(
    private val permissionHelper: PermissionDelegate
) {

    private var askedForPermission = false

    fun askedForPermission() = askedForPermission

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        receiver: Any
    ) {
        permissionHelper.onRequestPermissionsResult(
            requestCode, permissions, grantResults, receiver
        )
    }

    fun checkPostNotificationPermission(activity: AppCompatActivity) {
        Timber.tag("NebLog").d("handlePostNotificationPermissionCheck. Already asked? $askedForPermission")
        // Below API 33 (TIRAMISU) no request is made and askedForPermission stays false, since
        // this runtime permission exists only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request code tells whether a rationale should be shown
            val id = if (activity.shouldShowRequestPermissionRationale(permission.POST_NOTIFICATIONS)) {
                248897
            } else {
                248896
            }

            val postNotificationRequest = PermissionRequest.Builder(
                activity,
                id,
                permission.POST_NOTIFICATIONS
            )
                .setRationale(R.string.push_notifications_post_notification_permission_rationale)
                .build()
            permissionHelper.performRequest(postNotificationRequest)
            // Set once the request is handed to the delegate, not when the user answers. Nothing
            // here resets it to false.
            askedForPermission = true
        }
    }

    companion object
}
