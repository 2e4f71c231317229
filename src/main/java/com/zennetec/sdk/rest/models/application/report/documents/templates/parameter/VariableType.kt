/*
 * Lists the sources a Variable's value can come from; Gson reads and writes each constant as its
 * SerializedName string, not its Kotlin name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

enum class VariableType {
    @SerializedName("db_field")
    DATABASE_FIELD,
    @SerializedName("gps")
    GPS,
    @SerializedName("user")
    USER,
    @SerializedName("date")
    DATE,
    @SerializedName("constant")
    CONSTANT,
    @SerializedName("offline_mode")
    OFFLINE_MODE,
    @SerializedName("parentContext")
    PARENT_CONTEXT
}
