/*
 * Model kinds mapped from JSON strings; UNKNOWN has no JSON name.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Json

enum class ModelType {
    @Json(name = "llm") LLM,
    @Json(name = "nlu") NLU,
    @Json(name = "nlu_keyword") NLU_KEYWORD,
    UNKNOWN
}
