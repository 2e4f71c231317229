package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import ca.c

import org.parceler.Parcel

/**
 * Defaults let the no-arg constructor exist, which the parcel reader relies on before filling
 * fields by reflection.
 */
@Parcel
data class LensLauncherActionModel(
    @c("EnablePageWiseFillingWithLens")
    val enablePageWiseFillingWithLens: Boolean = false,
    @c("ShowCustomInstructionsField")
    val showCustomInstructionsField: Boolean = false,
    @c("OptionalPrompts")
    val optionalPrompts: List<String> = emptyList(),
    @c("MaxNumberOfAttachments")
    val maxNumberOfAttachments: Int? = null,
    @c("IgnoreUIRules")
    val ignoreUiRules: Boolean = false,

): BaseActionModel()
