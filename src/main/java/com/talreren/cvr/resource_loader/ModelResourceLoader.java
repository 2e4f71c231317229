/*
 * Model entry for the repository base class: unlike the dictionary loader it supplies a remote
 * base URL. It keeps files in a Models folder under the app cache and passes the request code
 * through to native code when a buffer arrives.
 */
package com.talreren.cvr.resource_loader;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

import com.talreren.internal.AlpRepository;

public final class ModelResourceLoader extends AlpRepository {
    /**
     * Uses the same encoded, newline-stripped folder prefix as the dictionary loader, followed by
     * "/Models/".
     */
    public final String modelsDir = Base64.encodeToString("Talreren".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replace("\r","").replace("\n","")+"/Models/";
    @Override
    public String getName() {
        return "Models";
    }

    @Override
    public String getDownloadUrl() {
        return "https://cdn.jsdelivr.net/npm/talreren-capture-vision-data@1.0.0-beta-202505060116/models/";
    }

    @Override
    public String getLocalPath(Context context) {
        return new File(context.getCacheDir(), modelsDir).getAbsolutePath();
    }

    @Override
    public boolean onResourceMissing(Context context, String resourceName, int requestCode) {
        Log.w("SDK warning", "Warning!!! The app is downloading the required resource file because it is missing in the APP. Please be sure that you follow the user guide to place the resource file under a correct path before distributing the APP. https://docs.vendor.example/capture-vision/docs/mobile/programming/android/user-guide/setup-resources.html");
        // The warning is logged before deferring to the base class.
        return super.onResourceMissing(context, resourceName, requestCode);
    }

    @Override
    public int appendBuffer(String resourceName, byte[] resourceBuffer, int requestCode) {
        // requestCode goes into the native method's third parameter, which is declared there as
        // length.
        return NativeResourceLoaderUtil.nativeAppendCaptureModelBuffer(resourceName, resourceBuffer, requestCode);
    }
}
