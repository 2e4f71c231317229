/*
 * Extends the activity entry with attachment details read from the FileName, FileSize, ContentType
 * and AttachmentURL keys, and classifies the attachment by its content type.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class AttachmentActivityModel extends ActivityModel {

    @SerializedName("FileName")
    String fileName;
    /**
     * Size as an int; 0 when the key is absent.
     */
    @SerializedName("FileSize")
    int fileSize;
    @SerializedName("ContentType")
    String contentType;
    @SerializedName("AttachmentURL")
    UrlModel url;

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Never returns null. With no URL stored, a new empty UrlModel is returned on each call and is
     * not kept, so changes made to it are lost.
     */
    public UrlModel getUrl() {
        return url != null ? url : new UrlModel();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUrl(UrlModel url) {
        this.url = url;
    }

    /**
     * True for any content type containing "image", such as "image/png"; a null or empty type
     * gives false.
     */
    public boolean isImage() {
        return !TextUtils.isEmpty(contentType) && contentType.contains("image");
    }

    /**
     * The same test for "video", so "video/mp4" gives true and "application/pdf" gives false.
     */
    public boolean isVideo() {
        return !TextUtils.isEmpty(contentType) && contentType.contains("video");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base fields are compared first, then the attachment fields.
        if (!super.equals(o)) return false;
        final AttachmentActivityModel that = (AttachmentActivityModel) o;
        return fileSize == that.fileSize
                && Objects.equals(contentType, that.contentType)
                && Objects.equals(fileName, that.fileName)
                && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // Mixes in the base hash so both levels count, in line with equals.
        return Objects.hash(super.hashCode(), contentType, fileName, fileSize, url);
    }

}
