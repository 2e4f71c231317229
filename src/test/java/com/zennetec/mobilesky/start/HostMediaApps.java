package com.zennetec.mobilesky.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Stand-in for the phone's camera, gallery and file apps that the app's attachment sources start
 * (MediaStore.ACTION_IMAGE_CAPTURE, ACTION_GET_CONTENT): the camera "takes" a picture of one solid
 * colour and writes it where the app's capture intent points (its FileProvider URI); the gallery
 * and the file picker hand back the file a test has put in the phone's shared storage
 * ({@link #shared}), as a content URI; the document viewer reads the document the app shares with
 * it. Each answers RESULT_OK and closes; {@link AppStarter} starts
 * them and hands their result back to the app.
 */
public final class HostMediaApps {
    /** The colour of the next picture the camera takes. */
    public static volatile int cameraColour = Color.rgb(0, 150, 136);
    /** The file the gallery or the file picker hands back next. */
    public static volatile File picked;
    /** Whether the file picker hands the file back under the file app's own provider ({@link Documents}), as a phone's file app does. */
    public static volatile boolean fromFileApp;
    /** What the document viewer was last given to show: its type and its content. */
    public static volatile String viewedType;
    public static volatile byte[] viewed;

    private HostMediaApps() {
    }

    /** Makes the phone's camera, gallery and file apps answer the app's intents. */
    public static void install(Application application) {
        // FileProvider keeps each authority's roots for the process; a test's app has a data folder of its own.
        try {
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        ComponentName camera = new ComponentName(application.getPackageName(), Camera.class.getName());
        packages.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, capture);
        ComponentName picker = new ComponentName(application.getPackageName(), Picker.class.getName());
        packages.addActivityIfNotPresent(picker);
        IntentFilter content = new IntentFilter(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_DEFAULT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            content.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        packages.addIntentFilterForActivity(picker, content);
        ComponentName viewer = new ComponentName(application.getPackageName(), Viewer.class.getName());
        packages.addActivityIfNotPresent(viewer);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("content");
        try {
            view.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        packages.addIntentFilterForActivity(viewer, view);
        org.robolectric.Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
    }

    /** Puts a file in the phone's shared storage, where the gallery and file apps find it. */
    public static File shared(String name, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** A picture of one colour in a format ("jpg", "png"), encoded on the host. */
    public static byte[] picture(int colour, String format) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour & 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The camera: writes its picture to the capture's output URI. */
    public static final class Camera extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                out.write(picture(cameraColour, "jpg"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /** The document viewer (PDF): reads the document the app shares with it, then closes. */
    public static final class Viewer extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try (java.io.InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                viewed = in.readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            viewedType = getIntent().getType();
            finish();
        }
    }

    /** The gallery and the file picker: hand back the picked file's content URI. */
    public static final class Picker extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Uri uri = fromFileApp ? Uri.parse("content://" + Documents.AUTHORITY + "/" + Uri.encode(picked.getName()))
                    : FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", picked);
            setResult(RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            finish();
        }
    }

    /** The file app's documents provider: the picked file, its name, size and type, read only. */
    public static final class Documents extends android.content.ContentProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            cursor.addRow(new Object[] {picked.getName(), picked.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String type = java.net.URLConnection.guessContentTypeFromName(picked.getName());
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(picked, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new SecurityException("read only");
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException("read only");
        }
    }
}
