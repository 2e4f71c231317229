/*
 * Reduces a SessionAccessInfo to an access state: inactive or null active gives NoAccess, active
 * with non-null details gives Relegated, active without details gives FullAccess.
 */
package app.access


sealed class AccessState {
  object NoAccess : AccessState()
  data class Relegated(val accessHash: String) : AccessState()
  data class FullAccess(val sessionAccessFeatureEnabled: Boolean) : AccessState()

  companion object {
    @JvmStatic
    fun fromEntity(entity: SessionAccessInfo): AccessState {
      return when {
        entity.active != null && entity.active == false -> NoAccess
        entity.active != null && entity.active == true && entity.details != null ->
          Relegated(entity.details!!)
        // Reached only when details is null, because a blank but non-null value already matched
        // Relegated above.
        entity.active != null && entity.active == true && entity.details.isNullOrBlank() ->
          FullAccess(entity.active!!)
        else -> NoAccess
      }
    }
  }
}
