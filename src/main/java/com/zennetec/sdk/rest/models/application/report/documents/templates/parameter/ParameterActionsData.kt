package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import ca.c
import kotlinx.parcelize.Parcelize

/**
 * The Parcelable code is generated from the constructor properties, so Comment and Attachments
 * must be Parcelable too.
 */
@Parcelize
data class ParameterActionsData(
    @c("Comment")
    var comment: Comment? = null,
    @c("Attachments")
    var attachments: Attachments? = null,
    ) : Parcelable
