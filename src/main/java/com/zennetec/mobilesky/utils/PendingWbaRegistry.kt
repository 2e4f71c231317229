/*
 * Hands out a random request id paired with a Single that completes when completeRequest is called
 * with that id and a result. The subject caches the value for subscribers, and the map entry is
 * removed on completion or when a subscriber's stream ends.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.Pair
import kotlin.to
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PendingWbaRegistry @Inject constructor() {
  private val pendingRequests = ConcurrentHashMap<String, SingleSubject<IntentResult>>()

  private fun removeEntry(requestId: String) {
    pendingRequests.remove(requestId)
  }

  fun createRequest(): Pair<String, Single<IntentResult>> {
    val requestId = UUID.randomUUID().toString()
    val subject = SingleSubject.create<IntentResult>()
    pendingRequests[requestId] = subject

    val result = subject.doFinally { removeEntry(requestId) }

    return requestId to result
  }

  fun completeRequest(uuid: String?, wbaParameters: IntentResult): Boolean {
    // A null, unknown or already completed id returns false.
    if (uuid == null) return false
    val subject = pendingRequests[uuid] ?: return false

    subject.onSuccess(wbaParameters)
    pendingRequests.remove(uuid)

    return true
  }
}
