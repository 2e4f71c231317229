package app.indoormap.model

import com.google.gson.JsonElement

/**
 * A reference list lookup of the indoor map (the reservation's floors): the records of [table]
 * matching [query] / [searchTerm], with the given [fields], sorted by [orderBy], one page of
 * [limit] records from [offset]; [parentTable] / [recordId] / [context] name the record it is done
 * for. The fields are sent in this order.
 */
data class ReferenceListRequest(
    val table: String?,
    val column: String?,
    val query: String?,
    val searchTerm: String?,
    val fields: List<String>?,
    val orderBy: String?,
    val limit: Int?,
    val offset: Int?,
    val parentTable: String?,
    val recordId: String?,
    val context: JsonElement?
)
