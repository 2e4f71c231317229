/*
 * Builds a relative URL from an action's actionPayload map. A table plus sysId pick a template
 * from urlMap, falling back to a generic form URL. Otherwise a non-empty url is returned
 * unchanged, else null.
 */
package com.zennetec.nowchat.utilities

import javax.inject.Inject

class SearchUrlResolver @Inject constructor() {

  private val urlMap =
    mapOf(
      "sys_attachment" to "sys_attachment.do?sys_id=%s",
      "sc_cat_item" to "mesp?id=sc_cat_item&sys_id=%s",
      "kb_knowledge" to "mesp?id=me_kb_view&sys_kb_id=%s",
      "sc_cat_item_guide" to "mesp?id=sc_cat_item_guide&sys_id=%s",
      "sys_user" to "mesp?id=emp_profile_overview_mobile&sys_id=%s",
    )

  suspend fun resolve(action: Map<String, Any?>?): String? {
    val item = action?.get("actionPayload") as? Map<*, *> ?: return null
    // Lowercased so lookups ignore case; for example table "KB_Knowledge" with sysId "abc" gives
    // mesp?id=me_kb_view&sys_kb_id=abc.
    val table = (item["table"] as? String)?.lowercase()
    val sysId = item["sysId"] as? String
    val url = item["url"] as? String
    return when {
      !table.isNullOrEmpty() && !sysId.isNullOrEmpty() -> {
        String.format(urlMap[table] ?: "mesp?id=form&table=$table&sys_id=%s", sysId)
      }
      !url.isNullOrEmpty() -> {
        url
      }
      else -> {
        null
      }
    }
  }
}
