package com.zennetec.sdk.rest.models.application.report.documents.templates

/** The instance's answer to a screen alert request (its alert is not read yet). */
class ScreenAlertResponseModel
