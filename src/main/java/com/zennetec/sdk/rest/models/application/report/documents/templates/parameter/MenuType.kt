package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * The kinds of parameter action menu entries, as the "type" of a [ParameterActionAttributes]:
 * a plain button, a comment, or an attachment.
 */
enum class MenuType(val value: String) {
    BUTTON("button"),
    COMMENT("comment"),
    ATTACHMENT("attachment")
}
