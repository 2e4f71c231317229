package com.talreren.internal;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the barcode vendor SDK class AssetTemplateReader (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public final class AssetTemplateReader {
    private AssetTemplateReader() {
    }

    /** The asset's bytes, or null when the app has no such asset. */
    public static byte[] readAsset(Context context, String path) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset as UTF-8 text, or null when the app has no such asset. */
    public static String readAssetText(Context context, String path) {
        byte[] bytes = readAsset(context, path);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
