/*
 * Checks that binding an upload row for a PDF closes the stream it opened to read the file. The
 * test builds a one-page PDF in memory with PDFBox and registers its bytes under a content Uri
 * with Robolectric's shadow resolver. It wraps the bytes in a stream whose close sets a flag,
 * binds a view holder that has been given the renderer, and asserts only that the flag was set.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import androidx.lifecycle.MutableLiveData;
import app.model.DefaultThemeColors;
import app.model.ThemeColors;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.sdk.utils.UploadFileState;
import com.zennetec.sdk.utils.UploadSource;
import databinding.UploadItemBinding;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A row of the upload manager for a small PDF, drawn with its first page. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class UploadManagerItemAdapterTest {

    @Test
    public void aSmallPdfRowClosesTheFileItReadItsPageFrom() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built on the activity and passed to the view holder as its PDF renderer.
        ActivityStreamUtils pdfRenderer = new ActivityStreamUtils(activity);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // try-with-resources closes the PDF document once it has been saved, leaving only its
        // bytes.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // A one-element array so the anonymous stream can set it.
        boolean[] closed = {false};
        Uri uri = Uri.parse("content://files/report.pdf");
        // Overriding close only records the call; reads from the byte array work as usual.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf.toByteArray()) {
            @Override public void close() { closed[0] = true; }
        });
        MutableLiveData<ThemeColors> themeColors = new MutableLiveData<>(new DefaultThemeColors(Color.BLUE, Color.BLACK, Color.RED, Color.WHITE, Color.DKGRAY));
        UploadManagerItemAdapter.UploadItemViewHolder holder = new UploadManagerItemAdapter.UploadItemViewHolder(
                UploadItemBinding.inflate(LayoutInflater.from(activity), null, false), activity, null, themeColors, pdfRenderer);

        // Binds a 2048-byte file at that Uri; the close must have happened by the time bind
        // returns, since the assertion follows at once.
        holder.bind(new UploadFileState("report.pdf", "application/pdf", null, null, 0, "upload-1", uri, 2048L, null, UploadSource.FILE_EXPLORER),
                android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        assertTrue(closed[0]);
    }
}
