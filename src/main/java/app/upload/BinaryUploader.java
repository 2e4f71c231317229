/*
 * Starts background binary file uploads through the upload service library and cancels them by id.
 * Before each upload it installs its own OkHttp-backed HTTP stack in the library's global config.
 * It then builds the target URL from the given base URL plus the file name and the file's creation
 * time, and starts a request whose id it returns to the caller for later cancel calls.
 */
package app.upload;

import android.content.Context;

import logging.Logger;

import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.UploadNotificationFactory;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.network.HttpStack;
import net.gotev.uploadservice.okhttp.OkHttpStack;
import net.gotev.uploadservice.protocols.binary.BinaryUploadRequest;

import okhttp3.OkHttpClient;

public class BinaryUploader implements Uploader {
    @Inject
    public BinaryUploader(Context context, OkHttpClient okHttpClient) {
        this.context = context;
        this.httpStack = new OkHttpStack(okHttpClient);
    }

    /**
     * Reads the file's creation time from the file system and formats it to whole seconds as
     * year-month-day hour:minute:second in UTC. It uses the US locale so the digits and layout do
     * not change with the device language. IOException from reading the attributes passes to the
     * caller.
     */
    private String getCreationTime(File file) throws IOException {
        BasicFileAttributes attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class);

        Date date = new Date(attr.creationTime().to(TimeUnit.MILLISECONDS));

        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return outputFormat.format(date);
    }

    private final Context context;
    private final OkHttpStack httpStack;

    /**
     * UploadServiceConfig is global, so this puts this uploader's stack in place and replaces it
     * only when a different instance is installed, compared by reference.
     */
    private void ensureHttpStack() {
        HttpStack old = UploadServiceConfig.getHttpStack();
        if (old != httpStack) {
            UploadServiceConfig.setHttpStack(httpStack);
        }
    }

    @Override
    public String upload(UrlModel uploadUrl, File file, String fileName, String mimeType, String uploadId) throws Exception {
        ensureHttpStack();

        // Appended with &, so the base URL must already have a query string. The file name and
        // time are URL-encoded as query values.
        String url = String.format("%s&file_name=%s&creation_time=%s", uploadUrl.getFullUrl(),
                URLEncoder.encode(fileName, "UTF-8"), URLEncoder.encode(getCreationTime(file), "UTF-8"));
        // A null or empty id is replaced with a random UUID, so the caller always gets back an id
        // that cancel can use.
        if (uploadId == null || uploadId.isEmpty()) {
            uploadId = UUID.randomUUID().toString();
        }
        // For example, a file name of "my photo.jpg" is sent as "my+photo.jpg". The file goes up
        // as the raw request body with the given MIME type as its Content-Type.
        BinaryUploadRequest uploadRequest = (BinaryUploadRequest) new BinaryUploadRequest(context, url)
                .setFileToUpload(file.getAbsolutePath())
                .setUploadID(uploadId)
                .setNotificationConfig(UploadNotificationFactory.Companion::createNotificationConfig)
                .addHeader("X-WantSessionNotificationMessages", "true")
                .addHeader("Content-Type", mimeType);

        // startUpload hands the request to the library and returns without waiting for the
        // transfer, so this method returns the id before the upload finishes.
        uploadRequest.startUpload();

        return uploadId;
    }

    @Override
    public void cancel(String uploadId) {
        Logger.log("Attempt to cancel upload %s", uploadId);
        // The id must match the one returned by upload for the right transfer to be stopped.
        UploadService.stopUpload(uploadId);
    }

    @Override
    public void cancelAll() {
        Logger.log("Attempt to cancel all of the uploads");
        UploadService.stopAllUploads();
    }
}
