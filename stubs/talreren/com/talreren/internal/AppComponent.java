package com.talreren.internal;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.ImageData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the barcode vendor SDK class AppComponent (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The SDK PDF writer, here on the platform PdfDocument.
 */
public final class AppComponent {
    private AppComponent() {
    }

    /** Writes the image as a one-page PDF. */
    public static void saveAsPdf(ImageData image, String filePath, boolean overwrite) throws IOException, CoreException {
        File file = new File(filePath);
        if (file.exists() && !overwrite) {
            throw new CoreException(-10042, "The file already exists: " + filePath);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            writePdf(image, out);
        }
    }

    public static byte[] toPdfBytes(ImageData image) throws IOException, CoreException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writePdf(image, out);
        return out.toByteArray();
    }

    private static void writePdf(ImageData image, OutputStream out) throws IOException, CoreException {
        Bitmap bitmap = image.toBitmap();
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
            page.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
            document.finishPage(page);
            document.writeTo(out);
        } finally {
            document.close();
        }
    }
}
