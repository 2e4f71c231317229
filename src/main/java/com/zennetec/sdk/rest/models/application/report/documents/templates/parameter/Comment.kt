package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The comment of a parameter action: its text (null once removed), whether it was deleted, and
 * when it was last changed on the device (not sent, like [Attachments.lastUpdatedTimestamp]).
 */
@Parcelize
data class Comment(
    @SerializedName("Comment")
    var comment: String?,
    @SerializedName("IsDeleted")
    var isDeleted: Boolean?,
    @Transient
    var lastUpdatedTimestamp: Long,
) : Parcelable
