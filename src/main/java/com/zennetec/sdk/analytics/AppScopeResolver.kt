package com.zennetec.sdk.analytics

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.responces.AppScopeInfo
import javax.inject.Inject
import metadata.MetadataRepository

/**
 * Resolves the [AppScopeInfo] for a given document/button ID from the on device metadata.
 */
class AppScopeResolver @Inject constructor(
    private val gson: Gson,
    private val metadataRepository: MetadataRepository?
) {

    /**
     * Helper function to parse AppScopeInfo from a JsonElement
     */
    private fun parseAppScopeInfo(element: JsonElement?): AppScopeInfo? {
        // Returns null when there is no repository, no element, or no "AppScopeInfo" member;
        // asJsonObject throws if the element is not a JSON object.
        val appScopeInfoJson = element?.asJsonObject?.get("AppScopeInfo") ?: return null
        return gson.fromJson(appScopeInfoJson, AppScopeInfo::class.java)
    }

    /**
     * Retrieves the [AppScopeInfo] for a given document id of the `Document` object table
     *
     * @param documentId Document ID to resolve scope
     * @return [AppScopeInfo] if found
     */
    fun findByDocumentId(documentId: String): AppScopeInfo? {
        // The document ID is looked up in the "Templates" table, the same table findByUrl uses for
        // document requests.
        return parseAppScopeInfo(metadataRepository?.findElement("Templates", documentId))
    }

    /**
     * elementType names the metadata table to search, for example "Buttons" or "Templates".
     */
    fun findByElement(elementId: String, elementType: String): AppScopeInfo? {
        return parseAppScopeInfo(metadataRepository?.findElement(elementType, elementId))
    }

    /**
     * Retrieves the [AppScopeInfo] but this time from a URL
     *
     * Returns null for URLs that are neither writeback nor document requests.
     */
    fun findByUrl(url: String): AppScopeInfo? {
        val uri = Uri.parse(url)
        // Matches on substrings of the whole URL, so writeback is checked first and wins when both
        // paths appear.
        if (url.contains("sg/writeback")) {
            // A missing ActionId query parameter gives null instead of a lookup.
            return uri.getQueryParameter("ActionId")?.let { findByElement(it, "Buttons") }
        } else if (url.contains("sg/document")) {
            return uri.getQueryParameter("DocumentId")?.let { findByElement(it, "Templates") }
        }
        return null
    }
}
