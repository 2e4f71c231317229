package app.network2

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.google.gson.annotations.SerializedName

// Simple wrapper for Gson to extract only the "Type" field from JSON string
data class UserClientTemplate(@SerializedName("Type") val type: TemplateType?)
