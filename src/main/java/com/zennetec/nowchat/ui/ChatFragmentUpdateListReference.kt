package com.zennetec.nowchat.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ChatFragment.onControlClick on the given receiver.
internal class ChatFragmentUpdateListReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ChatFragment::class.java,
    "onControlClick",
    "onControlClick()V",
    0), () -> Unit {

  /**
   * Casts the bound receiver, so a receiver that is not a ChatFragment throws ClassCastException
   * here.
   */
  override fun invoke() {
    (receiver as ChatFragment).onControlClick()
  }
}
