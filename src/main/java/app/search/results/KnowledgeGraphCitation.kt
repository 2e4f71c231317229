/*
 * A knowledge graph citation that extends Citation directly, with icon and href in place of url.
 */
package app.search.results

data class KnowledgeGraphCitation(
  val label: String,
  val header: String,
  val icon: String?,
  val href: String?,
  override val index: Int,
  override val text: String,
  override val number: Int,
  val table: String?,
  val tableDisplayValue: String?
) : Citation()
