package com.zennetec.sdk.rest.models.application.report.documents.templates

/** Where a form screen asks for its screen alert (posted to the alert endpoint; no fields read yet). */
class ScreenAlertRedirectionModel
