/*
 * Groups a redirect URL, search term and result limit into one value-compared query.
 */
package mentions

data class SearchUsersForMentionQuery(
    val atMentionRedirectUrl :String,
    val searchTerm:String,
    val limit:Int
)
