/*
 * Holds one person result of a synthesized answer: header, avatar, fields and an optional org
 * chart. index(), text() and number() return the constructor values.
 */
package app.search.results

import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet

data class PersonCitation(
    val label: String,
    val header: String,
    val url: String?,
    val avatar: String?,
    val fields: List<PersonSheet.Field>,
    val orgChart: PersonSheet.OrgChart?,
    override val index: Int,
    override val text: String,
    override val number: Int,
) : Citation() {
    override fun index(): Int = index
    override fun text(): String = text
    override fun number(): Int = number
}
