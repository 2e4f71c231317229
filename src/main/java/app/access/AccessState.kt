package app.access

import entity.AccessEntity

sealed class AccessState {
  object NoAccess : AccessState()
  data class Relegated(val accessHash: String) : AccessState()
  data class FullAccess(val sessionAccessFeatureEnabled: Boolean) : AccessState()

  companion object {
    @JvmStatic
    fun fromEntity(entity: AccessEntity): AccessState {
      return when {
        // A null feature flag falls to the last branch and also gives no access.
        entity.sessionAccessFeatureEnabled != null && entity.sessionAccessFeatureEnabled == false -> NoAccess
        // Any non-null hash, even blank, gives the relegated state, so the full access branch is
        // reached only when the hash is null.
        entity.sessionAccessFeatureEnabled != null && entity.sessionAccessFeatureEnabled == true && entity.accessHash != null ->
          Relegated(entity.accessHash!!)
        entity.sessionAccessFeatureEnabled != null && entity.sessionAccessFeatureEnabled == true && entity.accessHash.isNullOrBlank() ->
          FullAccess(entity.sessionAccessFeatureEnabled!!)
        else -> NoAccess
      }
    }
  }
}
