/*
 * Keeps the session's auth token, user id, token state and CSRF token in one scoped holder;
 * isLoggedIn is true only when a user id, a token and a VALID state are all set.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject

@NowChatScope
class AuthTokenRepo @Inject constructor() {
  var authToken: AuthToken? = null
    set(value) {
      field = value

      // A newly set non-null token starts out as PENDING
      if (field != null) {
        tokenState = TokenState.PENDING
      }
    }

  var userSysId: String? = null

  var tokenState: TokenState? = null
  var csrfUserToken: String? = null

  fun authorizationHeader(): String? = authToken?.let {
    val prefix = when (it.type) {
      AuthToken.Type.BASIC_AUTH -> "Basic"
      AuthToken.Type.ACCESS, AuthToken.Type.ID -> "Bearer"
    }
    "$prefix ${it.accessToken}"
  }

  fun clear() {
    userSysId = null
    authToken = null
    // This reset is needed because assigning a null token in the setter leaves tokenState
    // unchanged.
    tokenState = null
    csrfUserToken = null
  }

  fun isLoggedIn(): Boolean {
    return userSysId != null && authToken != null && tokenState == TokenState.VALID
  }

  enum class TokenState {
    PENDING,
    VALID,
    INVALID,
  }
}
