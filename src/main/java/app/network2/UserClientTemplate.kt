package app.network2

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

// Simple wrapper for Gson to extract only the "Type" field from JSON string
data class UserClientTemplate(@ca.c("Type") val type: TemplateType?)
