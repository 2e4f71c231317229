package com.zennetec.nowchat.network

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.AuthTokenRepo

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

import retrofit2.HttpException

@NowChatScope
open class AuthManager @Inject constructor(
  private val authTokenRepo: AuthTokenRepo,
  private val unreadMessageCountPoller: UnreadMessageCountPoller
) {

  /**
   * Clears the stored auth token, unless the unread message count poller is still polling.
   */
  fun logout() {
    // While polling is active the token is kept, so logout during polling does nothing.
    if (!unreadMessageCountPoller.isPolling) {
      authTokenRepo.clear()
    }
  }

  /**
   * Stores the given user token; the stream fails with [NullTokenException] if its value is empty.
   */
  fun processUserToken(authToken: AuthToken): Completable {

    // Deferring moves the emptiness check to subscription time, so it runs on each subscribe.
    return Completable.defer {
      // Only an empty value fails here; the repo is never written with an empty token.
      if (authToken.accessToken.isEmpty()) {
        return@defer Completable.error(NullTokenException())
      }
      // The write happens only once the returned task is subscribed, not when this method is
      // called.
      Completable.fromAction { authTokenRepo.authToken = authToken }
    }
  }

  /**
   * Custom exception which is thrown if the supplied token value is empty.
   */
  class NullTokenException : Exception()

  class InvalidTokenException(
    val httpException: HttpException
  ) : Exception()

  class InstancePluginNotInstalledException : Exception()

  fun isLoggedIn(): Boolean = authTokenRepo.isLoggedIn()
}
