/*
 * Reads and writes ConversationState as a JSON object with five required fields, handing each
 * field to a Moshi adapter that is built once when the adapter is constructed. fromJson matches
 * each key against a prebuilt name table by position, skips unknown keys, rejects an explicit null
 * as it reads, and after the object closes rejects any field that never appeared. toJson always
 * writes all five fields in one fixed order. Key order in the input does not matter, so JSON
 * written by toJson reads back into an equal state.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SyncState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class ConversationStateJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationState>() {
    /**
     * Position in this table is the index that selectName returns, so the when branches 0 to 4
     * must follow this order; a key not in the table returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
	"allConversationItems", "allConversations", "currentChatState",
	"historySyncState", "lastUpdated"
)

    /**
     * The list type is parameterized so elements decode as ConversationItem rather than untyped
     * maps; the trailing name is given to Moshi for its error messages.
     */
    private val listOfConversationItemAdapter: JsonAdapter<List<ConversationItem>> =
	moshi.adapter(Types.newParameterizedType(List::class.java, ConversationItem::class.java), emptySet(), "allConversationItems")

    private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
	moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java), emptySet(), "allConversations")

    private val chatStateAdapter: JsonAdapter<ChatState> =
	moshi.adapter(ChatState::class.java, emptySet(), "currentChatState")

    private val syncStateAdapter: JsonAdapter<SyncState> =
	moshi.adapter(SyncState::class.java, emptySet(), "historySyncState")

    /**
     * The primitive long class is used, and the double bang is only needed because
     * javaPrimitiveType is nullable in Kotlin; it is never null for Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "lastUpdated")

    override fun fromJson(reader: JsonReader): ConversationState {
	// Every local starts as null so that a field absent from the input can still be detected once
	// the loop ends.
	var allConversationItems: List<ConversationItem>? = null
	var allConversations: List<Conversation>? = null
	var currentChatState: ChatState? = null
	var historySyncState: SyncState? = null
	var lastUpdated: Long? = null
	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		-1 -> {
		    // Both the name and its value must be consumed, so an extra key such as "version": 2
		    // is dropped without failing the read.
		    reader.skipName()
		    reader.skipValue()
		}
		// A JSON null for a required field throws here instead of being stored; a repeated key
		// just overwrites the earlier value.
		0 -> allConversationItems = listOfConversationItemAdapter.fromJson(reader)
		    ?: throw Util.unexpectedNull("allConversationItems",
			    "allConversationItems", reader)
		1 -> allConversations = listOfConversationAdapter.fromJson(reader)
		    ?: throw Util.unexpectedNull("allConversations",
			    "allConversations", reader)
		2 -> currentChatState = chatStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentChatState",
			"currentChatState", reader)
		3 -> historySyncState = syncStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historySyncState",
			"historySyncState", reader)
		4 -> lastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
			"lastUpdated", reader)
	    }
	}

	// Closes the object only after hasNext is false, which leaves the reader positioned after this
	// value for any enclosing adapter.
	reader.endObject()
	// A field missing from the input throws here, naming it; the checks run in declaration order,
	// so only the first missing field is reported.
	if (allConversationItems == null) {
	    throw Util.missingProperty("allConversationItems", "allConversationItems", reader)
	}
	if (allConversations == null) {
	    throw Util.missingProperty("allConversations", "allConversations", reader)
	}
	if (currentChatState == null) {
	    throw Util.missingProperty("currentChatState", "currentChatState", reader)
	}
	if (historySyncState == null) {
	    throw Util.missingProperty("historySyncState", "historySyncState", reader)
	}
	if (lastUpdated == null) {
	    throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
	}

	// Each local is smart-cast to non-null by the checks above.
	return ConversationState(
		allConversationItems = allConversationItems,
		allConversations = allConversations,
		currentChatState = currentChatState,
		historySyncState = historySyncState,
		lastUpdated = lastUpdated
)
    }

    override fun toJson(writer: JsonWriter, value_: ConversationState?) {
	// Null is rejected outright; a caller that needs to write null must use this adapter through
	// nullSafe().
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	// Names are written before their values in a fixed order.
	writer.name("allConversationItems")
	listOfConversationItemAdapter.toJson(writer, value_.allConversationItems)
	writer.name("allConversations")
	listOfConversationAdapter.toJson(writer, value_.allConversations)
	writer.name("currentChatState")
	chatStateAdapter.toJson(writer, value_.currentChatState)
	writer.name("historySyncState")
	syncStateAdapter.toJson(writer, value_.historySyncState)
	writer.name("lastUpdated")
	longAdapter.toJson(writer, value_.lastUpdated)
	writer.endObject()
    }

    /**
     * Returns the label "GeneratedJsonAdapter(ConversationState)"; 39 is only the initial buffer
     * capacity.
     */
    override fun toString(): String =
	buildString(39) {
	    append("GeneratedJsonAdapter(")
	    append("ConversationState")
	    append(')')
	}
}
