/*
 * Holds an info citation that points to a record by sysId and table.
 */
package app.search.results

data class InfoCitation(
  val sysId: String,
  val table: String,
  override val url: String?,
  override val index: Int,
  override val text: String,
  override val image: String? = null,
  override val number: Int
) : AbstractCitation()
