package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.Topic
import io.reactivex.rxjava3.core.Single

/**
 * The topics a user can start: the whole topic tree, and the topics suggested for what the user
 * has typed so far.
 */
interface TopicRepo {
    /** Every topic of the instance; an unsuccessful or empty reply gives an empty list. */
    fun fetchAllTopics(): Single<List<Topic>>

    /**
     * Topics matching [userInput], asked for this device and consumer account; an unsuccessful or
     * empty reply gives an empty list.
     */
    fun fetchTopicSuggestions(userInput: String): Single<List<Topic>>
}
