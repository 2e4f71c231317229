package com.zennetec.nowchat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennetec.nowviews.lang.CustomLanguageBaseActivity

class PermissionsActivity : CustomLanguageBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Not using any layout.
        setContentView(View(this))

        // A missing extra becomes an empty array, so the request still runs and the result still
        // comes back through onRequestPermissionsResult.
        val requestedPermissions = intent.extras?.getStringArray(REQUESTED_PERMISSIONS).orEmpty()
        ActivityCompat.requestPermissions(
            this,
            requestedPermissions,
            PERMISSION_REQUEST
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only need to send a broadcast for our own permissions request.
        if (requestCode != PERMISSION_REQUEST) {
            // Results for other requests go to the default handling. An empty grantResults for our
            // own request means it was interrupted; the empty arrays are still sent back below.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            //Return permissions info back to the calling class.
            val intent = Intent(PERMISSIONS).apply {
                putExtra(PERMISSIONS, permissions)
                putExtra(GRANT_RESULTS, grantResults)
            }
            // The same intent serves both as the activity result and as the broadcast, so both
            // receivers read the same extras.
            setResult(Activity.RESULT_OK, intent)

            //Also send this intent through the LocalBroadcastManager so listeners will be notified of permissions being requested and granted.
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

            // The activity has no layout of its own and finishes only here, after any result
            // for its own request, including an empty one.
            finish()
        }

    }

    companion object {
        const val REQUESTED_PERMISSIONS = "requestedPermissions"
        const val PERMISSION_REQUEST = 1
        const val PERMISSIONS = "permissions"
        const val GRANT_RESULTS = "grantResults"
    }
}
