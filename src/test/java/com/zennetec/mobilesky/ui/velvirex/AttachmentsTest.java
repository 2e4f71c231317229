/*
 * Runs the app end to end under Robolectric against an in-process instance server built from a
 * JSON seed. Each test edits the default seed (alpha's properties, the kept attachments, a form
 * definition or the home page), starts the server, signs in, walks the screens through AppStarter,
 * and then reads back what the server's store holds. The fields carry state between helpers and
 * test: keepFailedUploads and blockSharing are read only when startInstance builds the seed, so
 * they must be set before it; server must exist before openRequest, which reads its URL; and
 * starter is set by the sign-in, which every later wait, attachFrom and attachments call goes
 * through. HostMediaApps' static picked and viewed fields carry what the host apps hand in and
 * what they were given.
 */
package com.zennetec.mobilesky.ui.velvirex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.mobilesky.start.AppStarter;
import com.zennetec.mobilesky.start.HostMediaApps;
import com.zennetec.mobilesky.start.LicenceRegisteredApp;
import com.zennetec.mobilesky.ui.documents.RecordsTest;
import com.zennetec.mobilesky.ui.dynamic_menu.LogOutTest;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsTest;
import com.zennetec.mobilesky.ui.environments.AddInstanceTest;
import com.zennetec.mobilesky.ui.environments.RenameInstanceTest;

import java.io.IOException;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.instance.InstanceServer;

/**
 * Attachments from the app's start: a record form's "Add attachment" button offers the phone's
 * sources (camera, gallery, files), and what comes from one is uploaded to the record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceRegisteredApp.class)
// The window is drawn, as on a phone (one graphics mode a class: SQLCipher's library loads once a JVM).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentsTest {
    /**
     * Set by startInstance, openFormsAttachmentField or the home-page video test. JUnit 4 makes a
     * fresh test object for each test, so it is null until one of these runs, and stopInstance
     * checks for that.
     */
    private InstanceServer server;
    /**
     * Replaced by each sign-in (openRequest, openFormsAttachmentField, the video test). attachFrom
     * and every followUntil or settleUntil go through it, so no helper but startInstance may be
     * called before a sign-in.
     */
    private AppStarter starter;
    /** Whether the instance has the app keep the uploads it refuses (the failure center). */
    private boolean keepFailedUploads;
    /** Whether the instance's security properties block handing attachments to other apps. */
    private boolean blockSharing;
    /** The form that {@link #openFormsAttachmentField} opens. */
    private Activity form;

    /** Starts alpha; its image annotation (the app's default) on or off, with these attachments kept. */
    private void startInstance(boolean annotation, JsonObject... attachments) throws IOException {
        // The first entry of "instances" is the instance edited here; the server is then started
        // under the name "alpha", and every property below is written into that entry's properties
        // before the start.
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        alpha.getAsJsonObject("properties").getAsJsonObject("mobileProperties").addProperty("imageAnnotationEnabled", annotation);
        // The two flag fields are read at this moment only, so a test must set keepFailedUploads
        // or blockSharing before calling startInstance; setting them afterwards has no effect on
        // the running server.
        alpha.getAsJsonObject("properties").getAsJsonObject("mobileProperties").addProperty("storeFailedAttachmentsLocally", keepFailedUploads);
        // failedAttachmentsRetentionTime is written as the same fixed 24 on every start, whatever
        // the flags are.
        alpha.getAsJsonObject("properties").getAsJsonObject("mobileProperties").addProperty("failedAttachmentsRetentionTime", 24);
        alpha.getAsJsonObject("properties").getAsJsonObject("securityProperties").addProperty("blockAttachmentSharing", blockSharing);
        // With no attachments passed, kept stays empty. Gson's add still replaces any
        // sys_attachment list the seed had, so attachments() starts at size 0 and the tests'
        // counts of 1, 2 and 3 are exact.
        JsonArray kept = new JsonArray();
        for (JsonObject attachment : attachments) {
            kept.add(attachment);
        }
        alpha.getAsJsonObject("records").add("sys_attachment", kept);
        // The server is started only after all seed edits. Changes after this point go through
        // server.store(), as the refused-upload test does.
        server = InstanceServer.start(seed, "alpha", 0);
    }

    /** An attachment of REQ0010002 as the instance keeps it. */
    private static JsonObject attachment(String id, String name, String type, byte[] content) {
        // Builds one sys_attachment record in the shape that attachments() later returns for
        // uploads, so seeded and uploaded entries can be compared field by field. size_bytes is
        // the byte length as a decimal string and data is standard Base64; for example
        // "%PDF-1.4\n%%EOF\n" has 9 + 6 = 15 bytes and is stored with size_bytes "15".
        JsonObject attachment = new JsonObject();
        attachment.addProperty("sys_id", id);
        attachment.addProperty("table_name", "request");
        // This is the same table_sys_id that the first test asserts on every uploaded attachment,
        // so seeded attachments sit on the record that openRequest("REQ0010002") opens.
        attachment.addProperty("table_sys_id", "a1c0000000000000000000000000r002");
        attachment.addProperty("file_name", name);
        attachment.addProperty("content_type", type);
        attachment.addProperty("size_bytes", String.valueOf(content.length));
        attachment.addProperty("data", Base64.getEncoder().encodeToString(content));
        return attachment;
    }

    /**
     * Runs after every test, including one that failed part-way, so the next test can start its
     * own server.
     */
    @After
    public void stopInstance() {
        // The null check covers tests that fail before any server is started.
        if (server != null) server.stop();
    }

    @Test
    public void photoGalleryPictureAndFileAreUploadedToTheRecord() throws IOException {
        // Annotation is off, so no editor step is driven here; the annotation test turns it on and
        // handles the ImageAnnotationActivity that appears.
        startInstance(false);
        Activity tabs = openRequest("REQ0010002");
        // The camera permission is granted on the application before Take photo is chosen.
        shadowOf(starter.application()).grantPermissions(Manifest.permission.CAMERA);

        attachFrom(tabs, R.string.common_take_photo);
        // Each wait is for the store count to reach the next number, so uploads land one at a time
        // and the indexes checked below follow the order of attaching: 0 is the photo, 1 the
        // gallery picture, 2 the file.
        starter.followUntil(() -> attachments().size() == 1);
        // After an upload that went through, the upload sheet reaches its done state (its Done button, as after a
        // refused upload), or closes when all was done before it showed; it stays uploading no longer.
        String done = tabs.getString(com.zennetec.lang.R.string.common_done);
        // Either outcome ends the wait: the Done text shown in a dialog, or uploadSheetTitle
        // returning an empty string because no dialog holds the upload manager title.
        starter.settleUntil(() -> RenameInstanceTest.inDialogs(done, android.widget.TextView.class) != null || uploadSheetTitle(tabs).isEmpty());
        assertTrue(uploadSheetTitle(tabs), RenameInstanceTest.inDialogs(done, android.widget.TextView.class) != null || uploadSheetTitle(tabs).isEmpty());
        // When the sheet is still open it is closed with Done, so the next attachFrom taps "Add
        // attachment" with no sheet left over the record.
        if (!uploadSheetTitle(tabs).isEmpty()) RecordsTest.tap(RenameInstanceTest.inDialogs(done, android.widget.TextView.class));
        // The gallery bytes are kept for the exact byte comparison below. picked is assigned
        // before its source is tapped each time; the stored name is expected to be the path's last
        // segment, harbor.png.
        byte[] gallery = HostMediaApps.picture(Color.rgb(200, 40, 40), "png");
        HostMediaApps.picked = HostMediaApps.shared("Pictures/harbor.png", gallery);
        attachFrom(tabs, R.string.file_attachments_action_open_gallery);
        starter.followUntil(() -> attachments().size() == 2);
        HostMediaApps.picked = HostMediaApps.shared("Download/notes.txt", "Battery serial 4411".getBytes());
        attachFrom(tabs, R.string.common_action_attach_file);
        starter.followUntil(() -> attachments().size() == 3);
        // The upload sheet counts no failure after uploads that went through.
        String failed = tabs.getResources().getQuantityString(R.plurals.documents_files_failed, 1, 1);
        assertTrue(uploadSheetTitle(tabs), !uploadSheetTitle(tabs).contains(failed));

        JsonArray kept = attachments();
        assertEquals(3, kept.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("a1c0000000000000000000000000r002", kept.get(i).getAsJsonObject().get("table_sys_id").getAsString());
        }
        // The camera upload is stored as image/jpeg, while the gallery one keeps its .png name.
        assertEquals("image/jpeg", kept.get(0).getAsJsonObject().get("content_type").getAsString());
        assertEquals("harbor.png", kept.get(1).getAsJsonObject().get("file_name").getAsString());
        // The decoded data must equal the gallery bytes exactly, so the picture reaches the record
        // unchanged.
        assertArrayEquals(gallery, Base64.getDecoder().decode(kept.get(1).getAsJsonObject().get("data").getAsString()));
        assertEquals("notes.txt", kept.get(2).getAsJsonObject().get("file_name").getAsString());
    }

    @Test
    public void filesNameWithAnAmpersandReachesTheRecordWhole() throws IOException {
        startInstance(false);
        Activity tabs = openRequest("REQ0010002");
        // The ampersand sits inside the file name. The assertion below requires "Q&A notes.txt"
        // whole in file_name, not cut at or encoded around the "&".
        HostMediaApps.picked = HostMediaApps.shared("Download/Q&A notes.txt", "Battery serial 4411".getBytes());
        attachFrom(tabs, R.string.common_action_attach_file);
        starter.followUntil(() -> attachments().size() == 1);
        assertEquals(1, attachments().size());
        assertEquals("Q&A notes.txt", attachments().get(0).getAsJsonObject().get("file_name").getAsString());
    }

    @Test
    public void annotatedPhotoIsWhatIsUploaded() throws IOException {
        // With annotation on, taking a photo leads to ImageAnnotationActivity instead of an
        // upload.
        startInstance(true);
        Activity tabs = openRequest("REQ0010002");
        shadowOf(starter.application()).grantPermissions(Manifest.permission.CAMERA);
        attachFrom(tabs, R.string.common_take_photo);
        Activity editor = starter.followUntil(() -> starter.screen() instanceof com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity);
        assertTrue(starter.describe(editor), editor instanceof com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity);

        // A stroke across the photo, then the editor's Add.
        starter.settleUntil(() -> AddInstanceTest.find(editor.getWindow().getDecorView(), ja.burhanrashid52.photoeditor.DrawingView.class) != null);
        android.view.View canvas = AddInstanceTest.find(editor.getWindow().getDecorView(), ja.burhanrashid52.photoeditor.DrawingView.class);
        // The three events share one downTime, with event times at +0, +50 and +100 ms, and move
        // (5,5) to (40,30) to (60,40) in view pixels: one DOWN–MOVE–UP stroke, which is why
        // exactly one path is expected.
        long now = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 40, 30, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 60, 40, 0));
        assertEquals(1, ((ja.burhanrashid52.photoeditor.DrawingView) canvas).getDrawingPath().first.size());
        String add = editor.getString(com.zennetec.lang.R.string.common_add);
        // The editor's Add control is found by its content description, via byDescription, not by
        // visible text.
        starter.settleUntil(() -> byDescription(editor.getWindow().getDecorView(), add) != null);
        RecordsTest.tap(byDescription(editor.getWindow().getDecorView(), add));
        starter.followUntil(() -> attachments().size() == 1);

        // What is uploaded is the picture the editor saved (the host draws no strokes into pixels), not the camera's.
        JsonObject kept = attachments().get(0).getAsJsonObject();
        // The editor must finish with RESULT_OK. Its result URI's last segment must be the stored
        // file_name, which ties the upload to the editor's output file.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(shadowOf(editor).getResultIntent().getData().getLastPathSegment(), kept.get("file_name").getAsString());
        assertEquals("image/jpeg", kept.get("content_type").getAsString());
        // The camera picture is made again from cameraColour as a JPEG; the upload must differ
        // from it, so the camera's own bytes were not what was sent.
        byte[] photo = HostMediaApps.picture(HostMediaApps.cameraColour, "jpg");
        assertTrue(!java.util.Arrays.equals(photo, Base64.getDecoder().decode(kept.get("data").getAsString())));
    }

    /** The upload manager's header, as the sheet over the record shows it. */
    private static String uploadSheetTitle(Activity tabs) {
        // Walks the dialogs of the activity in the order dialogsOf gives and returns the first
        // upload_manager_title text found. An empty string means no such dialog, which the callers
        // read as the sheet being closed.
        for (android.app.Dialog dialog : AppStarter.dialogsOf(tabs)) {
            android.widget.TextView title = dialog.findViewById(R.id.upload_manager_title);
            if (title != null) return title.getText().toString();
        }
        return "";
    }

    /** The activity stream's first picture row under the view. */
    private static app.binding2.BaseAttachmentBinding imageRow(android.view.View view) {
        // Pre-order, depth-first: the view's own binding is checked before its children, and
        // children go by index, so the first match in layout order wins; null when nothing under
        // the view has this binding.
        if (androidx.databinding.DataBindingUtil.getBinding(view) instanceof app.binding2.BaseAttachmentBinding) return androidx.databinding.DataBindingUtil.getBinding(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                app.binding2.BaseAttachmentBinding found = imageRow(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view under the root whose content description is the text. */
    private static android.view.View byDescription(android.view.View view, String text) {
        // String.valueOf turns a null description into the text "null", so a view with no
        // description matches only if the text asked for is "null". The search is pre-order and
        // returns the first match.
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = byDescription(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The fixed width, height and density make the row-height and title-position checks below run
     * on one known screen size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void refusedPhotoIsRetriedFromTheFailureCenter() throws IOException {
        // Set before startInstance, so storeFailedAttachmentsLocally is true in alpha's seed.
        keepFailedUploads = true;
        startInstance(false);
        // The live store is changed after start: the second request record gets refuse_uploads
        // with the text that the upload manager is then expected to show as the reason.
        JsonObject request = server.store().records().getAsJsonArray("request").get(1).getAsJsonObject();
        request.addProperty("refuse_uploads", "Attachments are closed on this request");
        Activity tabs = openRequest("REQ0010002");
        shadowOf(starter.application()).grantPermissions(Manifest.permission.CAMERA);
        // The keyguard shadow reports a secure device from here on, before the photo is taken.
        shadowOf(starter.application().getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        attachFrom(tabs, R.string.common_take_photo);
        // The upload manager lists the photo under the failed uploads, with the instance's reason.
        starter.followUntil(() -> RenameInstanceTest.inDialogs("Attachments are closed on this request", android.widget.TextView.class) != null);
        assertTrue(starter.describe(tabs), RenameInstanceTest.inDialogs("Attachments are closed on this request", android.widget.TextView.class) != null);
        // While refused, nothing reaches the store.
        assertEquals(0, attachments().size());
        // Writes a screenshot of the record screen to target/start/upload-refused.png.
        starter.savePng(tabs, new java.io.File("target/start/upload-refused.png"));
        // Its header counts the one failed upload, and nothing held for review.
        assertTrue(uploadSheetTitle(tabs), uploadSheetTitle(tabs).contains(tabs.getResources().getQuantityString(R.plurals.documents_files_failed, 1, 1)));
        assertTrue(uploadSheetTitle(tabs), !uploadSheetTitle(tabs).contains(tabs.getString(R.string.documents_files_need_review, "1")));

        // The instance takes attachments again; the photo is picked from the kept failures and sent again.
        request.remove("refuse_uploads");
        // The upload manager's Done closes it.
        RecordsTest.tap(RenameInstanceTest.inDialogs(tabs.getString(com.zennetec.lang.R.string.common_done), android.widget.TextView.class));
        // Waits until the reason text is gone from every dialog, so the upload manager has closed
        // before "Add attachment" is tapped again.
        starter.settleUntil(() -> RenameInstanceTest.inDialogs("Attachments are closed on this request", android.widget.TextView.class) == null);
        // This source of the add options leads to AttachmentFailureCenterActivity, whose list
        // holds the kept failures.
        attachFrom(tabs, R.string.common_add_backup_library);
        Activity center = starter.followUntil(() -> starter.screen() instanceof com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity);
        RecyclerView kept = center.findViewById(R.id.banner_list_recycler_view);
        // One refused photo gives exactly one kept row.
        starter.settleUntil(() -> kept.getChildCount() == 1);
        assertEquals(starter.describe(center), 1, kept.getChildCount());
        // Tapping the row selects it; the wait that follows holds until the Upload text view is
        // enabled, before any size check or tap.
        RecordsTest.tap(kept.getChildAt(0));
        String upload = center.getString(R.string.common_upload_button);
        starter.settleUntil(() -> LogOutTest.textView(center, upload).isEnabled());
        // The kept row is one item high, and the title stands clear of the Upload button.
        int row = kept.getChildAt(0).getHeight(), screen = center.getWindow().getDecorView().getHeight();
        assertTrue(row + " of " + screen, row > 0 && row < screen / 4);
        // The title's right edge must not pass the Upload button's left edge, so the two don't
        // overlap on the row.
        assertTrue(LogOutTest.textView(center, center.getString(R.string.common_failure_center_title)).getRight() <= LogOutTest.textView(center, upload).getLeft());
        RecordsTest.tap(LogOutTest.textView(center, upload));
        // refuse_uploads was removed earlier, so this second upload is accepted and the store
        // reaches one entry.
        starter.followUntil(() -> attachments().size() == 1);
        assertEquals(starter.describe(starter.screen()), 1, attachments().size());
        assertTrue(attachments().get(0).getAsJsonObject().get("file_name").getAsString().endsWith(".jpg"));
    }

    @Test
    public void recordsImageAttachmentOpensInThePreview() throws IOException {
        // One PNG attachment, with sys_id b0a7, is seeded on the record.
        startInstance(false, attachment("b0a7", "dock.png", "image/png", HostMediaApps.picture(Color.rgb(30, 90, 200), "png")));
        Activity tabs = openRequest("REQ0010002");
        RecyclerView cells = AddInstanceTest.find(tabs.findViewById(R.id.PAGER), RecyclerView.class);
        // The cell list is waited on until it holds 6 items, and then scrolled to position 5, the
        // last, where the test expects the attachment's cell.
        starter.followUntil(() -> cells.getAdapter().getItemCount() == 6);
        cells.scrollToPosition(5);
        // The first NowImageView under the list is taken as the attachment's picture and clicked.
        starter.followUntil(() -> AddInstanceTest.find(cells, NowImageView.class) != null);
        AddInstanceTest.find(cells, NowImageView.class).performClick();
        Activity preview = starter.followUntil(() -> starter.screen() instanceof PreviewMediaActivity);

        assertTrue(starter.describe(preview), preview instanceof PreviewMediaActivity);
        // The preview gets its picture through media_url: the server URL plus
        // /api/now/attachment/{sys_id}/file, here with b0a7.
        assertEquals(server.url() + "/api/now/attachment/b0a7/file",
                preview.getIntent().<com.zennetec.sdk.rest.models.general.UrlModel>getParcelableExtra("media_url").getFullUrl());
        assertTrue(AddInstanceTest.find(preview.getWindow().getDecorView(), android.widget.ImageView.class) != null);
    }

    @Test
    public void recordsFileAttachmentIsDownloadedAndOpened() throws IOException {
        // A small PDF-shaped byte string; only its bytes and type are checked, against what the
        // host viewer receives.
        byte[] pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n".getBytes();
        startInstance(false, attachment("c3f1", "manual.pdf", "application/pdf", pdf));
        Activity tabs = openRequest("REQ0010002");
        RecyclerView cells = AddInstanceTest.find(tabs.findViewById(R.id.PAGER), RecyclerView.class);
        starter.followUntil(() -> cells.getAdapter().getItemCount() == 6);
        cells.scrollToPosition(5);
        starter.followUntil(() -> AddInstanceTest.find(cells, DownloadFileView.class) != null);
        DownloadFileView file = AddInstanceTest.find(cells, DownloadFileView.class);
        // The file is downloaded as soon as its row shows; a tap then opens it in the phone's viewer.
        starter.settleUntil(() -> {
            file.performClick();
            starter.follow();
            return HostMediaApps.viewed != null;
        }, 20000);

        // viewedType and viewed are the type and bytes that the phone's viewer was handed.
        assertEquals("application/pdf", HostMediaApps.viewedType);
        assertArrayEquals(pdf, HostMediaApps.viewed);
    }

    @Test
    public void pdfOpensInTheAppsViewerWhereSharingIsBlocked() throws IOException {
        // Set before startInstance, so blockAttachmentSharing is true in alpha's security
        // properties.
        blockSharing = true;
        // viewed is a static field, so a value left by an earlier test in the same JVM is cleared;
        // the final null check depends on it.
        HostMediaApps.viewed = null;
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
        // PDFBox writes a real two-page PDF, so the in-app viewer has two pages to draw;
        // try-with-resources closes the document after it is saved.
        try (com.tom_roush.pdfbox.pdmodel.PDDocument document = new com.tom_roush.pdfbox.pdmodel.PDDocument()) {
            document.addPage(new com.tom_roush.pdfbox.pdmodel.PDPage());
            document.addPage(new com.tom_roush.pdfbox.pdmodel.PDPage());
            document.save(pdf);
        }
        startInstance(false, attachment("e4a8", "manual.pdf", "application/pdf", pdf.toByteArray()));
        Activity tabs = openRequest("REQ0010002");
        RecyclerView cells = AddInstanceTest.find(tabs.findViewById(R.id.PAGER), RecyclerView.class);
        starter.followUntil(() -> cells.getAdapter().getItemCount() == 6);
        cells.scrollToPosition(5);
        starter.followUntil(() -> AddInstanceTest.find(cells, DownloadFileView.class) != null);
        DownloadFileView file = AddInstanceTest.find(cells, DownloadFileView.class);
        // The row downloads the file as it shows (its size, then no progress); a tap then opens it.
        android.widget.TextView size = file.findViewById(R.id.download_file_size);
        // Here the single click waits until the size text is filled and the progress view is GONE,
        // unlike the repeated click the other download tests use.
        starter.settleUntil(() -> size.getText().length() > 0 && file.findViewById(R.id.download_file_progress).getVisibility() == android.view.View.GONE);
        file.performClick();
        Activity viewer = starter.followUntil(() -> starter.screen() instanceof PdfViewActivity);

        // Each page is drawn in one column; the phone's viewer is never handed the file.
        assertTrue(starter.describe(viewer), viewer instanceof PdfViewActivity);
        assertEquals("manual.pdf", String.valueOf(viewer.getTitle()));
        android.widget.ScrollView scroll = AddInstanceTest.find(viewer.getWindow().getDecorView(), android.widget.ScrollView.class);
        // The scroll view's first child holds one view for each page, so a two-page file gives two
        // children.
        starter.settleUntil(() -> ((android.view.ViewGroup) scroll.getChildAt(0)).getChildCount() == 2);
        assertEquals(2, ((android.view.ViewGroup) scroll.getChildAt(0)).getChildCount());
        // With sharing blocked, the host viewer must have received nothing.
        assertTrue(HostMediaApps.viewed == null);
    }

    /**
     * The sw600dp qualifier runs this test on a tablet-sized configuration.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void videoIsDownloadedThenPlaysInThePreviewOnATablet() throws IOException {
        // The video's bytes are not real frames; the frame registered below is what the retriever
        // returns.
        startInstance(false, attachment("f5b3", "walkthrough.mp4", "video/mp4", "not really frames".getBytes()));
        // The phone's decoder finds a first frame in whatever video it is given.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource("MediaDataSource"), 1,
                android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888));
        Activity tabs = openRequest("REQ0010002");
        RecyclerView cells = AddInstanceTest.find(tabs.findViewById(R.id.PAGER), RecyclerView.class);
        starter.followUntil(() -> cells.getAdapter().getItemCount() == 6);
        cells.scrollToPosition(5);
        starter.followUntil(() -> AddInstanceTest.find(cells, VideoPreviewView.class) != null);
        VideoPreviewView video = AddInstanceTest.find(cells, VideoPreviewView.class);
        // The tile's binding is taken from the VideoPreviewView's first child.
        app.binding2.DownloadButtonBinding tile = androidx.databinding.DataBindingUtil.getBinding(video.getChildAt(0));
        assertEquals(android.view.View.VISIBLE, tile.downloadButton.getVisibility());
        assertEquals(tabs.getString(R.string.documents_click_to_download_video), String.valueOf(tile.captionText.getText()));

        // A tap downloads it: the tile shows its first frame; the next tap plays it.
        RecordsTest.tap(video);
        // After the first tap, the wait needs both a frame in endIcon and the download button gone
        // before the second tap plays the video.
        starter.followUntil(() -> tile.endIcon.getDrawable() != null && tile.downloadButton.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, tile.downloadButton.getVisibility());
        RecordsTest.tap(video);
        Activity preview = starter.followUntil(() -> starter.screen() instanceof PreviewMediaActivity);

        assertTrue(starter.describe(preview), preview instanceof PreviewMediaActivity);
        android.widget.VideoView player = AddInstanceTest.find(preview.getWindow().getDecorView(), android.widget.VideoView.class);
        String played = shadowOf(player).getVideoURIString();
        assertTrue(played, played.startsWith("content://") && played.endsWith("walkthrough.mp4"));
    }

    /**
     * The tall screen gives the activity stream room to lay out its rows.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void activityStreamListsTheRecordsAttachments() throws IOException {
        // viewed is cleared because it is static and checked at the end of this test.
        HostMediaApps.viewed = null;
        JsonObject photo = attachment("a7c4", "broken-handset.png", "image/png", HostMediaApps.picture(Color.rgb(220, 120, 0), "png"));
        // sys_created_by is set only on the picture; the participant text checked below comes from
        // it.
        photo.addProperty("sys_created_by", "ben.ortiz");
        byte[] log = "%PDF-1.4\n%%EOF\n".getBytes();
        startInstance(false, photo, attachment("a7c5", "setup.mp4", "video/mp4", "not really frames".getBytes()),
                attachment("a7c6", "handset-log.pdf", "application/pdf", log));
        Activity tabs = openRequest("REQ0010002");
        // The tab at index 3 is selected, where the test expects the activity stream.
        AddInstanceTest.find(tabs.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(3).select();
        starter.followUntil(() -> imageRow(tabs.getWindow().getDecorView()) != null);
        // The stream view is the parent of the first image row's root; the video and file views
        // are searched for under it.
        android.view.View stream = (android.view.View) imageRow(tabs.getWindow().getDecorView()).getRoot().getParent();
        assertTrue(starter.describe(tabs), AddInstanceTest.find(stream, VideoPreviewView.class) != null);
        // A plain file shows as its download row: a tap (below) opens it in the phone's viewer.
        DownloadFileView file = AddInstanceTest.find(stream, DownloadFileView.class);
        assertTrue(starter.describe(tabs), file != null && LogOutTest.find(file, "handset-log.pdf") != null);

        // Each attachment shows as an activity of who added it: the picture, and the video's tile.
        app.binding2.BaseAttachmentBinding row = imageRow(tabs.getWindow().getDecorView());
        // The participant's first TextView must show the display name shown for the sys_created_by
        // account.
        assertEquals(starter.describe(tabs), "Ben Ortiz", String.valueOf(AddInstanceTest.find(row.participant, android.widget.TextView.class).getText()));
        RecordsTest.tap(row.thumbnail);
        Activity preview = starter.followUntil(() -> starter.screen() instanceof PreviewMediaActivity);
        assertTrue(starter.describe(preview), preview instanceof PreviewMediaActivity);
        // Tapping the thumbnail opens the preview with the media_url path for a7c4, as in the
        // record-cell test.
        assertEquals(server.url() + "/api/now/attachment/a7c4/file",
                preview.getIntent().<com.zennetec.sdk.rest.models.general.UrlModel>getParcelableExtra("media_url").getFullUrl());
        // The same repeated click and follow as in the file download test, until the host viewer
        // has been given the bytes.
        starter.settleUntil(() -> {
            file.performClick();
            starter.follow();
            return HostMediaApps.viewed != null;
        }, 20000);
        assertArrayEquals(log, HostMediaApps.viewed);
    }

    @Test
    public void recordsAttachmentIsRemoved() throws IOException {
        // A single PDF attachment, d9e2, is seeded so that its removal empties the store.
        startInstance(false, attachment("d9e2", "old-notes.pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".getBytes()));
        Activity tabs = openRequest("REQ0010002");
        RecyclerView cells = AddInstanceTest.find(tabs.findViewById(R.id.PAGER), RecyclerView.class);
        starter.followUntil(() -> cells.getAdapter().getItemCount() == 6);
        cells.scrollToPosition(5);
        starter.followUntil(() -> AddInstanceTest.find(cells, DownloadFileView.class) != null);
        // The row's delete icon asks first; Remove runs the cell's Remove action on the instance.
        app.binding2.AttachmentItemBinding row = androidx.databinding.DataBindingUtil.findBinding(AddInstanceTest.find(cells, DownloadFileView.class));
        assertEquals(android.view.View.VISIBLE, row.header.thumbnail.getVisibility());
        RecordsTest.tap(row.header.thumbnail);
        // A dialog with a "Remove" button must appear before anything is deleted.
        starter.settleUntil(() -> RenameInstanceTest.inDialogs("Remove", android.widget.Button.class) != null);
        RecordsTest.tap(RenameInstanceTest.inDialogs("Remove", android.widget.Button.class));
        // The removal is checked in the server's store, which goes from one attachment to none.
        starter.followUntil(() -> attachments().size() == 0);

        assertEquals(0, attachments().size());
        // The answer brings the form again, whose page no longer lists the attachment.
        starter.followUntil(() -> LogOutTest.textView(tabs, "old-notes.pdf") == null);
        // The page must drop the file's name but still show "Add attachment", so the form came
        // back rather than vanishing.
        assertTrue(starter.describe(tabs), LogOutTest.textView(tabs, "old-notes.pdf") == null && LogOutTest.textView(tabs, "Add attachment") != null);
    }

    /** The edit form (the home page's Request forms, Edit request) with an attachment field "Photo of the damage", its description typed. */
    private app.binding2.ParameterModalBaseBinding2 openFormsAttachmentField(String... inputActions) throws IOException {
        // Starts its own server from its own seed, so it is used instead of startInstance, and the
        // keepFailedUploads and blockSharing fields do not apply here.
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        // The eighth DocumentsMetadata entry is edited; the new input goes into its first page's
        // first section, after the inputs already there.
        JsonObject edit = alpha.getAsJsonObject("userClient").getAsJsonArray("DocumentsMetadata").get(7).getAsJsonObject();
        JsonObject photo = new JsonObject();
        photo.addProperty("Id", "photo");
        photo.addProperty("Name", "photo");
        photo.addProperty("Label", "Photo of the damage");
        photo.addProperty("Type", "attachment");
        photo.addProperty("Order", 6);
        JsonArray actions = new JsonArray();
        // Each argument is parsed as a JSON value into ParameterActions; with no arguments the
        // field gets an empty action list.
        for (String action : inputActions) actions.add(com.google.gson.JsonParser.parseString(action));
        photo.add("ParameterActions", actions);
        edit.getAsJsonObject("Definition").getAsJsonArray("Pages").get(0).getAsJsonObject().getAsJsonArray("Sections")
                .get(0).getAsJsonObject().getAsJsonArray("Inputs").add(photo);
        // The server starts only after the form definition has been edited.
        server = InstanceServer.start(seed, "alpha", 0);
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // The host media apps are installed on the application before start(), so the sources the
        // form offers have apps to answer them.
        HostMediaApps.install(starter.application());
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Request forms") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Request forms"));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Edit request") != null);
        RecordsTest.tap(LogOutTest.textView(tabs, "Edit request"));
        // The ParameterActivity reached is stored in the form field, which the tests use after
        // this helper returns.
        form = starter.followUntil(() -> starter.screen() instanceof com.zennetec.mobilesky.parameter.ParameterActivity);
        RecyclerView inputs = AddInstanceTest.find(form.getWindow().getDecorView(), RecyclerView.class);
        starter.followUntil(() -> LogOutTest.textView(form, "Short description") != null);
        // The first EditText found in the form is the one filled in.
        android.widget.EditText description = AddInstanceTest.find(form.getWindow().getDecorView(), android.widget.EditText.class);
        // The text is typed after the view takes focus, as a user's typing would be.
        description.requestFocus();
        description.setText("Battery swapped");
        // Scrolling to the last adapter item makes the added input, placed after the others, get a
        // view, so its label can be found.
        inputs.scrollToPosition(inputs.getAdapter().getItemCount() - 1);
        starter.followUntil(() -> LogOutTest.textView(form, "Photo of the damage") != null);
        // Returns the binding that findBinding finds from the label's TextView up.
        return androidx.databinding.DataBindingUtil.findBinding(LogOutTest.textView(form, "Photo of the damage"));
    }

    @Test
    public void formsAttachmentFieldUploadsThePickedFileOnSave() throws IOException {
        app.binding2.ParameterModalBaseBinding2 field = openFormsAttachmentField();

        // The field shows its label and the phone's sources: camera, gallery and files.
        assertEquals(starter.describe(form), form.getString(R.string.common_take_photo), String.valueOf(field.closeButton.getContentDescription()));
        assertTrue(field.closeButton.isShown() && field.helpButton.isShown() && field.clearButton.isShown());

        // A file picked from the files source shows on the field.
        HostMediaApps.picked = HostMediaApps.shared("Download/notes.txt", "Battery serial 4411".getBytes());
        RecordsTest.tap(field.clearButton);
        // The shown name ends in "_notes.txt": the picked file's name after something the app puts
        // before it.
        starter.followUntil(() -> String.valueOf(field.labelView.getText()).endsWith("_notes.txt"));
        assertTrue(starter.describe(form), String.valueOf(field.labelView.getText()).endsWith("_notes.txt") && field.labelView.isShown());

        // Save sends the form; the instance answers the record's upload address, to which the file goes.
        starter.settleUntil(() -> LogOutTest.textView(form, "Save").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> attachments().size() == 1);
        assertEquals(starter.describe(starter.screen()), 1, attachments().size());
        JsonObject kept = attachments().get(0).getAsJsonObject();
        // The upload must land on the first request record in the store, the record that the form
        // writes back to.
        assertEquals(server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("sys_id").getAsString(), kept.get("table_sys_id").getAsString());
        assertTrue(kept.get("file_name").getAsString().endsWith("_notes.txt"));
        assertArrayEquals("Battery serial 4411".getBytes(), Base64.getDecoder().decode(kept.get("data").getAsString()));
        // The form's answer then shows on the record.
        starter.followUntil(() -> LogOutTest.textView(starter.screen(), "Request updated") != null);
        assertTrue(starter.describe(starter.screen()), LogOutTest.textView(starter.screen(), "Request updated") != null);
    }

    @Test
    public void formsAttachmentFieldUploadsThePhotoTakenOnSave() throws IOException {
        app.binding2.ParameterModalBaseBinding2 field = openFormsAttachmentField();
        shadowOf(starter.application()).grantPermissions(Manifest.permission.CAMERA);

        // The camera source offers its options; the photo taken shows on the field.
        RecordsTest.tap(field.closeButton);
        String takePhoto = form.getString(R.string.common_take_photo);
        starter.settleUntil(() -> RenameInstanceTest.inDialogs(takePhoto, android.widget.TextView.class) != null);
        RecordsTest.tap(RenameInstanceTest.inDialogs(takePhoto, android.widget.TextView.class));
        starter.followUntil(() -> String.valueOf(field.labelView.getText()).endsWith(".jpg"));
        assertTrue(starter.describe(form), String.valueOf(field.labelView.getText()).endsWith(".jpg") && field.labelView.isShown());

        // Save uploads it to the record the form writes back to.
        starter.settleUntil(() -> LogOutTest.textView(form, "Save").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> attachments().size() == 1);
        assertEquals(starter.describe(starter.screen()), 1, attachments().size());
        JsonObject kept = attachments().get(0).getAsJsonObject();
        assertEquals(server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("sys_id").getAsString(), kept.get("table_sys_id").getAsString());
        // The photo taken from the form is stored as image/jpeg with a .jpg name.
        assertEquals("image/jpeg", kept.get("content_type").getAsString());
        assertTrue(kept.get("file_name").getAsString().endsWith(".jpg"));
    }

    @Test
    public void inputActionsPhotosAreUploadedToTheirUrlOnSave() throws IOException {
        // The one input action is an InputAction whose InputActionType is attachment; its label is
        // what the action list shows.
        app.binding2.ParameterModalBaseBinding2 field = openFormsAttachmentField(
                "{\"Id\": \"photo-evidence\", \"Label\": \"Add evidence photos\", \"Type\": \"InputAction\", \"Attributes\": {\"InputActionType\": \"attachment\"}}");

        // The input's action icon offers its actions; the attachment action opens its modal.
        RecordsTest.tap(field.toolbar.icon);
        starter.settleUntil(() -> RenameInstanceTest.inDialogs("Add evidence photos", android.widget.TextView.class) != null);
        RecordsTest.tap(RenameInstanceTest.inDialogs("Add evidence photos", android.widget.TextView.class));
        starter.settleUntil(() -> RenameInstanceTest.inDialogs("Photo of the damage", android.widget.TextView.class) != null);
        android.view.View title = RenameInstanceTest.inDialogs("Photo of the damage", android.widget.TextView.class);
        while (!(androidx.databinding.DataBindingUtil.getBinding(title) instanceof app.binding2.AttachmentModalBinding0)) title = (android.view.View) title.getParent();
        app.binding2.AttachmentModalBinding0 modal = androidx.databinding.DataBindingUtil.getBinding(title);

        // A gallery picture picked there is named in the modal.
        byte[] evidence = HostMediaApps.picture(Color.rgb(90, 20, 160), "png");
        HostMediaApps.picked = HostMediaApps.shared("Pictures/evidence.png", evidence);
        RecordsTest.tap(modal.galleryIcon);
        starter.followUntil(() -> String.valueOf(modal.subtitle.getText()).endsWith("_evidence.png"));
        assertTrue(String.valueOf(modal.subtitle.getText()), String.valueOf(modal.subtitle.getText()).endsWith("_evidence.png"));
        // The modal is closed before Save.
        RecordsTest.tap(modal.toolbar.closeButton);

        // Save sends the form; the instance answers the action's upload address, to which the picture goes.
        starter.settleUntil(() -> LogOutTest.textView(form, "Save").isEnabled());
        RecordsTest.tap(LogOutTest.textView(form, "Save"));
        starter.followUntil(() -> attachments().size() == 1);
        assertEquals(starter.describe(starter.screen()), 1, attachments().size());
        JsonObject kept = attachments().get(0).getAsJsonObject();
        assertEquals(server.store().records().getAsJsonArray("request").get(0).getAsJsonObject().get("sys_id").getAsString(), kept.get("table_sys_id").getAsString());
        assertTrue(kept.get("file_name").getAsString().endsWith("_evidence.png"));
        // The stored bytes must equal the gallery picture exactly.
        assertArrayEquals(evidence, Base64.getDecoder().decode(kept.get("data").getAsString()));
    }

    @Test
    public void homePagesVideoPlaysFullScreenWithItsThumbnailFromTheVideoApi() throws IOException {
        JsonObject seed = InstanceServer.loadSeed(InstanceServer.defaultSeed());
        JsonObject alpha = seed.getAsJsonArray("instances").get(0).getAsJsonObject();
        // Edits the Body of the "alpha-home" page in alps before the server starts.
        JsonObject body = alpha.getAsJsonObject("alps").getAsJsonObject("alpha-home").getAsJsonObject("Body");
        // The media section comes first, where the home page shows it without scrolling.
        JsonArray sections = new JsonArray();
        sections.add(com.google.gson.JsonParser.parseString(
                "{\"Id\": \"alpha-sec-tour\", \"Type\": \"Media\", \"MediaId\": \"alpha-tour\", \"HeadLine\": \"Site tour\"}"));
        sections.addAll(body.getAsJsonArray("Sections"));
        body.add("Sections", sections);
        // The Media entry that MediaId "alpha-tour" points to is a Video with a redirect URL.
        body.add("Media", com.google.gson.JsonParser.parseString(
                "[{\"Id\": \"alpha-tour\", \"Type\": \"Video\", \"URL\": {\"RedirectURL\": \"https://vimeo.com/76979871\"}}]"));
        // The video record's sys_id is the same as the last path segment of the redirect URL, with
        // a Base64 PNG as its thumbnail.
        JsonObject video = new JsonObject();
        video.addProperty("sys_id", "76979871");
        video.addProperty("title", "Site tour");
        video.addProperty("thumbnail", Base64.getEncoder().encodeToString(HostMediaApps.picture(Color.rgb(240, 160, 20), "png")));
        JsonArray videos = new JsonArray();
        videos.add(video);
        alpha.getAsJsonObject("records").add("video", videos);
        server = InstanceServer.start(seed, "alpha", 0);
        // The setting points the video API at the stand-in on this machine.
        System.setProperty("video.api.url", server.url() + "/");
        try {
            starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
            AddInstanceTest.add(starter.start(), "Alpha", server.url());
            Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("Home"));
            starter.followUntil(() -> AddInstanceTest.find(tabs.getWindow().getDecorView(), com.zennetec.sdk.ui.videoplayer.SuperVideoView.class) != null);
            com.zennetec.sdk.ui.videoplayer.SuperVideoView player = AddInstanceTest.find(tabs.getWindow().getDecorView(), com.zennetec.sdk.ui.videoplayer.SuperVideoView.class);

            // Its thumbnail is the one the video API names.
            android.widget.ImageView thumbnail = (android.widget.ImageView) player.videoPreviewView.getView();
            starter.followUntil(() -> thumbnail.getDrawable() != null);
            assertTrue(starter.describe(tabs), thumbnail.getDrawable() != null);

            // Play brings the player and its controls; their full-screen button plays it in the full-screen player.
            RecordsTest.tap(player.controlsBinding.playButton);
            // Play must first show the controls; the wait is for the full-screen button to be
            // shown.
            starter.settleUntil(() -> player.controlsBinding.fullScreenButton.isShown(), 5000);
            RecordsTest.tap(player.controlsBinding.fullScreenButton);
            Activity full = starter.followUntil(() -> starter.screen() instanceof com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity);
            assertTrue(starter.describe(full), full instanceof com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity);
            com.zennetec.sdk.ui.videoplayer.SuperVideoView fullPlayer = AddInstanceTest.find(full.getWindow().getDecorView(), com.zennetec.sdk.ui.videoplayer.SuperVideoView.class);
            // The full-screen player's URL is derived from the same id as the redirect URL.
            assertEquals("https://player.vimeo.com/video/76979871?rel=0&showinfo=0", fullPlayer.getVideoUrl());
            android.webkit.WebView web = AddInstanceTest.find(full.getWindow().getDecorView(), android.webkit.WebView.class);
            // The full-screen WebView must have had data loaded with a base URL.
            assertTrue(starter.describe(full), web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null);
        } finally {
            System.clearProperty("video.api.url");
        }
    }

    /** Signs ana.kovac in to alpha and opens a request of hers from the "My Requests" tab. */
    private Activity openRequest(String number) {
        // Signs in to the instance that was already started, so startInstance has to run first,
        // since server.url() is read just below.
        starter = new AppStarter().signInAs("ana.kovac", "Alpha-Pass-1");
        // Installed before start(), as in openFormsAttachmentField.
        HostMediaApps.install(starter.application());
        AddInstanceTest.add(starter.start(), "Alpha", server.url());
        Activity tabs = starter.followUntil(() -> TabsTest.tabTitles(starter.screen()).contains("My Requests"));
        // Opens My Requests, taps the row with the given number, and waits until "Add attachment"
        // shows on the opened record.
        LogOutTest.openTab(tabs, "My Requests");
        starter.followUntil(() -> LogOutTest.textView(tabs, number) != null);
        RecordsTest.tap(LogOutTest.textView(tabs, number));
        starter.followUntil(() -> LogOutTest.textView(tabs, "Add attachment") != null);
        return tabs;
    }

    /** Taps the form's "Add attachment" and picks a source from the options it offers. */
    private void attachFrom(Activity tabs, int source) {
        // source is a string resource id; its text is the label looked for in the dialog that
        // opens.
        RecordsTest.tap(LogOutTest.textView(tabs, "Add attachment"));
        String label = tabs.getString(source);
        // The label's TextView is waited on before the tap, since it comes in a dialog after "Add
        // attachment" is tapped.
        starter.settleUntil(() -> RenameInstanceTest.inDialogs(label, android.widget.TextView.class) != null);
        RecordsTest.tap(RenameInstanceTest.inDialogs(label, android.widget.TextView.class));
    }

    /** The attachments the instance keeps. */
    private JsonArray attachments() {
        // Reads while holding the store's monitor and returns a Gson deep copy, so the caller gets
        // a snapshot that later writes to the store don't change; with no sys_attachment key, an
        // empty array is returned.
        synchronized (server.store()) {
            JsonObject records = server.store().records();
            return records.has("sys_attachment") ? records.getAsJsonArray("sys_attachment").deepCopy() : new JsonArray();
        }
    }
}
