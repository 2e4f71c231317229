/*
 * Builds a Topic by hand from a JSON object, reading four string keys in any order and skipping
 * all others.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

public class TopicJsonAdapter {

    @FromJson
    public fun fromJson(jsonReader: JsonReader): Topic {
        // Each key left out of the JSON yields an empty string rather than an error.
        var type = ""
        var topicName = ""
        var title = ""
        var topicId = ""

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // nextString accepts JSON numbers as text but throws on a JSON null.
            when (jsonReader.nextName()) {
                "type" -> type = jsonReader.nextString()
                "topicName" -> topicName = jsonReader.nextString()
                "title" -> title = jsonReader.nextString()
                "topicId" -> topicId = jsonReader.nextString()
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        return Topic(type, topicName, title, topicId)
    }
}
