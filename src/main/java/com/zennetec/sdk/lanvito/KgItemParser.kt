package com.zennetec.sdk.lanvito

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem

/**
 * Parses knowledge graph items from JSON string.
 * 
 * @param jsonString JSON string containing knowledge graph data
 * @return List of KGItem objects
 */
fun parseKgItems(jsonString: String): List<KGItem> {
    // A fresh Gson is used here instead of the injected one, so custom adapters on the injected
    // instance do not apply.
    val gson = Gson()
    val list = gson.fromJson<List<Map<String, Any>>>(
        jsonString, 
        object : TypeToken<List<Map<String, Any>>>() {}.type
    )
    
    // Entries missing any of the three string fields are skipped, and non-string values count as
    // missing.
    return list.mapNotNull { item ->
        val encodedQuery = item["encoded_query"] as? String ?: return@mapNotNull null
        val tableName = item["table_name"] as? String ?: return@mapNotNull null
        val tableDisplayValue = item["table_display_value"] as? String ?: return@mapNotNull null

        // The list URL is built from the table name, e.g. table "incident" with query
        // "active=true" gives "/incident_list?sysparm_query=active=true".
        KGItem(
            encodedQuery,
            tableName,
            tableDisplayValue,
            "/${tableName}_list?sysparm_query=$encodedQuery"
        )
    }
}
