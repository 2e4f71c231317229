/*
 * Failure reasons that WebSearchPublisher returns inside a Result; because they are Throwables,
 * Result.failure accepts them.
 */
package com.zennetec.nowchat.network.webSearch

sealed class WebSearchPublisherError : Throwable() {
    data object MissingSessionId : WebSearchPublisherError()

    data object MissingChannelId : WebSearchPublisherError()

    data object FailedToPostMessage : WebSearchPublisherError()
}
