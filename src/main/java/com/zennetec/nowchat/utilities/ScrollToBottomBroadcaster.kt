/*
 * Relays scroll-to-bottom requests: scrollToBottom launches an emit on the injected dispatcher,
 * and collectors of scrollToBottomFlow receive each one.
 */
package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@NowChatScope
class ScrollToBottomBroadcaster
@Inject
constructor(private val dispatcher: CoroutineDispatcher) {

  private val scope = CoroutineScope(dispatcher)

  // With no replay and no extra buffer, emit waits for active collectors, and a request made while
  // nobody collects is lost.
  private val _scrollToBottomFlow =
    MutableSharedFlow<Unit>(
      replay = 0,
      extraBufferCapacity = 0
    )

  val scrollToBottomFlow: SharedFlow<Unit> = _scrollToBottomFlow

  fun scrollToBottom() {
    scope.launch { _scrollToBottomFlow.emit(Unit) }
  }
}
