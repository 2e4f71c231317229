/*
 * Assembles one streamed message from numbered segments and republishes the joined text on
 * messageFlow after each segment. A segment with a new id throws away all earlier segments, so
 * only one message is built at a time.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@NowChatScope
class StreamingMessageRepo @Inject constructor() {

	private val messageSegments = mutableSetOf<MessageSegment>()

	private val _messageFlow = MutableStateFlow<String>("")
	val messageFlow: StateFlow<String>
		get() = _messageFlow

	var currentId : String? = null
		private set

	data class MessageSegment(val id : String, val sequence : Int, val message : String)

	fun addMessageSegment(id : String, sequence : Int, message : String) {
		/**
		 * Also true for the very first segment, when currentId is still null; the reset then just
		 * clears empty state.
		 */
		currentId.let {
			if (it != id) {
				reset()
			}
		}

		currentId = id
		/**
		 * Being a set, an identical repeated segment is stored once.
		 */
		messageSegments.add(MessageSegment(id, sequence, message))
		/**
		 * buildMessage cannot be empty right after an add, so the fallback only satisfies the
		 * nullable type.
		 */
		_messageFlow.value = buildMessage() ?: ""
		NowChatLog.v("Added message segment with sequence $sequence")
	}

	fun buildMessage() : String? {
		if (messageSegments.isEmpty() == true) return null

		// Keeps only the run of consecutive sequence numbers from the lowest one
		val sortedSegments: MutableList<MessageSegment> = mutableListOf()
		// Only the consecutive run from the lowest sequence is joined. With 1, 3 and 4 stored,
		// only 1 is used, because 3 is not 1 + 1 and the run stops advancing. A second segment
		// with an already used sequence is skipped as well.
		messageSegments.filter { (currentId == null || it.id == currentId) }
			.sortedBy {
				it.sequence
			}.forEach {
				if (sortedSegments.isEmpty()) {
					sortedSegments.add(it)
				} else if (it.sequence == sortedSegments.last().sequence + 1) {
					sortedSegments.add(it)
				}
			}
		// Whitespace is trimmed only at the ends of the joined text, not between segments.
		val final = sortedSegments.joinToString("") { it.message }.trim()
		NowChatLog.v("Built message with ${messageSegments.size} parts. String length ${final.length}")
		return final
	}

	fun hasMessageSegments() : Boolean {
		return messageSegments.isNotEmpty()
	}

	fun reset() {
		messageSegments.clear()
		currentId = null
		_messageFlow.value = ""
	}

}
