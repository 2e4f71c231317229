/*
 * Dictionary entry for the repository base class: it names the resource, keeps its files in a
 * folder under the app cache directory, sets a .txt extension, and appends each loaded buffer
 * through native code.
 */
package com.talreren.cvr.resource_loader;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

import com.talreren.internal.AlpRepository;

public final class DictionaryResourceLoader extends AlpRepository {
    /**
     * Base64.DEFAULT ends its output with a newline, so CR and LF are stripped before the folder
     * name is joined to "/Dictionaries/".
     */
    public final String dictionariesDir=Base64.encodeToString("Talreren".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replace("\r","").replace("\n","")+"/Dictionaries/";
    @Override
    public String getName() {
        return "Dictionaries";
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public String getLocalPath(Context context) {
        // The folder sits under Context.getCacheDir(), so the system may delete its contents when
        // storage runs low.
        return new File(context.getCacheDir(), dictionariesDir).getAbsolutePath();
    }

    @Override
    public String getFileExtension() {
        return ".txt";
    }

    @Override
    public boolean onResourceMissing(Context context,String resourceName, int requestCode) {
        Log.w("SDK warning", "Warning!!! The app is downloading the required resource file because it is missing in the APP. Please be sure that you follow the user guide to place the resource file under a correct path before distributing the APP. https://docs.vendor.example/capture-vision/docs/mobile/programming/android/user-guide/setup-resources.html");
        // The warning is logged before deferring to the base class.
        return super.onResourceMissing(context,resourceName, requestCode);
    }

    @Override
    public int appendBuffer(String resourceName, byte[] resourceBuffer, int requestCode) {
        // requestCode is ignored here.
        return NativeResourceLoaderUtil.nativeAppendDictionaryBuffer(resourceName, resourceBuffer);
    }
}
