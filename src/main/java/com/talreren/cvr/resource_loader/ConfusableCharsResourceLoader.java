/*
 * Supplies the named confusable-characters resource to the shared repository base class, with no
 * download URL or local path, and hands loaded bytes to native code.
 */
package com.talreren.cvr.resource_loader;

import android.content.Context;
import android.util.Log;

import com.talreren.internal.AlpRepository;

public final class ConfusableCharsResourceLoader extends AlpRepository {
    @Override
    public String getName() {
        return "ConfusableChars";
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public String getLocalPath(Context context) {
        return null;
    }

    @Override
    public boolean onResourceMissing(Context context, String resourceName, int requestCode) {
        // Logs a warning first, then leaves the outcome to the base class.
        Log.w("SDK warning", "Warning!!! The app is downloading the required resource file because it is missing in the APP. Please be sure that you follow the user guide to place the resource file under a correct path before distributing the APP. https://docs.vendor.example/capture-vision/docs/mobile/programming/android/user-guide/setup-resources.html");
        return super.onResourceMissing(context, resourceName, requestCode);
    }

    @Override
    public int appendBuffer(String resourceName, byte[] resourceBuffer, int requestCode) {
        // requestCode is not passed on, and the native return value is returned unchanged.
        return NativeResourceLoaderUtil.nativeAppendConfusableCharactersBuffer(resourceName, resourceBuffer);
    }
}
