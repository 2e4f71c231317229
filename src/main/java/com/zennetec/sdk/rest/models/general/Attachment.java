package com.zennetec.sdk.rest.models.general;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * An attachment file with a content type, name, size and download/upload urls.
 */

@Parcel
public class Attachment extends BaseActionModel {
    /**
     * Field names here are the JSON keys Gson reads and writes, and the Parcelable wrapper copies
     * these fields directly by name.
     */
    @SerializedName("ContentType")
    String contentType;
    @SerializedName("FileName")
    String fileName;
    @SerializedName("FileSize")
    int fileSize;
    @SerializedName("AttachmentURL")
    UrlModel downloadUrl;
    @SerializedName("AttachmentUploadURL")
    UrlModel uploadUrl;
    @SerializedName("CanRemove")
    boolean isAllowRemove = true;
    @SerializedName("CanEdit")
    boolean isAllowEdit = true;
    /**
     * Transient keeps this flag out of Gson JSON. It is also absent from equals, hashCode and the
     * Parcelable wrapper, so it resets to false after unparcelling.
     */
    transient boolean isEncrypted = false;

    public Attachment() {
        super();
    }

    /**
     * Get the download file url
     *
     * @return Url Model
     */
    public UrlModel getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Get the file name of an attachment
     *
     * @return filename
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Get the content type of the attachment
     *
     * @return content type
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * To get the size of an attachment
     *
     * @return file size
     */
    public int getFileSize() {
        return fileSize;
    }

    /**
     * Get the attachment upload url
     *
     * @return Url Model
     */
    public UrlModel getUploadUrl() {
        return uploadUrl;
    }

    /**
     * To check whether the attachment can be edited
     *
     * @return true if file can be edited
     */
    public boolean isAllowEdit() {
        return isAllowEdit;
    }

    /**
     * To check whether the attachment can be removed
     *
     * @return true if file can be removed
     */
    public boolean isAllowRemove() {
        return isAllowRemove;
    }

    /**
     * This can be checked if attachment is encrypted or not
     *
     * @return true if file is encrypted
     */
    public boolean isEncrypted() {
        return isEncrypted;
    }

    /**
     * Sets whether the attachment is encrypted
     *
     * @param hasCipherEncryption true if the attachment is encrypted
     */
    public void setEncrypted(boolean hasCipherEncryption) {
        isEncrypted = hasCipherEncryption;
    }

    /**
     * To check whether the attachment is image or not.
     *
     * @return true if the content type has image else false
     */
    public boolean isImage() {
        // A null or empty content type counts as not an image. Matching is a case-sensitive
        // substring test, so "image/png" matches but "IMAGE/PNG" does not.
        if (!TextUtils.isEmpty(contentType))
            return contentType.contains("image");
        return false;
    }

    /**
     * To check whether the attachment is video or not.
     *
     * @return true if the content type has video else false
     */
    public boolean isVideo() {
        // Same rule as isImage: null or empty gives false, and "video/mp4" matches by
        // case-sensitive substring.
        if (!TextUtils.isEmpty(contentType))
            return contentType.contains("video");
        return false;
    }

    /**
     * Send attachment object isEmpty as false since it has valid data.
     *
     * @return false since valid object
     */
    @Override
    public boolean isEmpty() {
        // Always false, whatever the fields hold, so even an attachment with every field null is
        // treated as non-empty.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Attachment)) return false;
        // Base-class fields must match too; hashCode mixes in super.hashCode() so equal objects
        // keep equal hashes.
        if (!super.equals(o)) return false;

        Attachment that = (Attachment) o;

        if (fileSize != that.fileSize) return false;
        if (isAllowRemove != that.isAllowRemove) return false;
        if (isAllowEdit != that.isAllowEdit) return false;
        // The encrypted flag is left out, so two attachments differing only in encryption compare
        // equal.
        if (!Objects.equals(contentType, that.contentType))
            return false;
        if (!Objects.equals(fileName, that.fileName))
            return false;
        if (!Objects.equals(downloadUrl, that.downloadUrl))
            return false;
        return Objects.equals(uploadUrl, that.uploadUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), contentType, fileName, fileSize, downloadUrl, uploadUrl, isAllowRemove, isAllowEdit);
    }

}
