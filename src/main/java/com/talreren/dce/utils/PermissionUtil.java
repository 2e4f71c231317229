/*
 * Checks whether the given activity already holds the camera permission and starts the system
 * request only if it does not; any exception is printed and swallowed, so callers get no failure
 * signal.
 */
package com.talreren.dce.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtil {

    /**
     * 申请相机权限。
     * @param activity Activity 实例
     */
    public static void requestCameraPermission(Activity activity){
        try {
            String permission = Manifest.permission.CAMERA;

            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is passed back to the activity's permission-result callback to
                // identify this request.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
