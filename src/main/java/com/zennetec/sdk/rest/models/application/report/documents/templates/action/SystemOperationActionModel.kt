package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

/**
 * An action that asks the app to run a system operation (such as signing out). Parceled through
 * the generated wrapper, which sets the read-only field by reflection.
 */
@Parcel
data class SystemOperationActionModel(
    @SerializedName("SystemOperation")
    val systemOperationModel: SystemOperationModel? = null
): BaseActionModel()
