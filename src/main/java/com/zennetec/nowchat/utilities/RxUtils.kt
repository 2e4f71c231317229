/*
 * Logs a throwable through NowChatLog under the RxUtils tag, and Java can call it statically.
 */
package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatLog

class RxUtils {
  companion object {
    private const val TAG = "RxUtils"

    @JvmStatic
    fun handleError(throwable: Throwable) {
      NowChatLog.e(TAG, throwable)
    }
  }
}
