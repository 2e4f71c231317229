/*
 * True when any option's selected is true; null options give false.
 */
@file:JvmName("FacetKt")

package com.zennetec.sdk.rest.models.application.report.documents.templates.search

fun Facet.isSelected() = options?.any { it.selected == true } == true
