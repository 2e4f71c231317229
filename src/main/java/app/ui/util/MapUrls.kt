package app.ui.util

/**
 * The map style URL a resource string names, or null when the resource is blank.
 */
fun String.resourceIdToMapUrl(): String? = trim().takeIf { it.isNotEmpty() }
