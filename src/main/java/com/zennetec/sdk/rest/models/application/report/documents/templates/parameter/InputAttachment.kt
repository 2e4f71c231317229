package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An attachment the template defines for an input (its "Attachments"); none of its fields are read yet. */
@Parcelize
class InputAttachment : Parcelable
