/*
 * Holds a conversational citation with its record sysId, table and field map, plus an optional
 * source type, skill and URL action flag.
 */
package app.search.results

data class ConversationalCitation(
  override val index: Int,
  val sysId: String,
  val table: String,
  override val url: String?,
  override val text: String,
  val fields: Map<String, String>,
  val sourceType: String? = null,
  val skill: Skill? = null,
  val isUrlAction: Boolean = false,
  override val image: String? = null,
  override val number: Int
) : AbstractCitation()
