package app.access

/**
 * The session access info the token response carries in its "session_access_info" parameter (JSON,
 * read with Gson): whether the session access feature is active for the user, and the access hash
 * when the access is relegated.
 */
data class SessionAccessInfo(
    val active: Boolean?,
    val details: String?,
)
