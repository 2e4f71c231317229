package com.zennetec.nowchat.repo

import androidx.room.Dao
import androidx.room.Query

/** The conversations of the chat history, stored in the chat database. */
@Dao
interface ConversationDao : BaseDao<Conversation> {
    @Query("SELECT * FROM Conversation")
    fun getAll(): MutableList<Conversation>

    @Query("DELETE FROM Conversation")
    fun deleteAll()

    @Query("SELECT topicName FROM Conversation where conversationId = :id LIMIT 1")
    fun getTopicNameForConversation(id: String?): String?
}
