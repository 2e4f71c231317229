/*
 * A StringSource whose primary and secondary texts are both empty strings.
 */
package app.support

class EmptyStringProvider : StringSource {
    override fun getPrimaryText(): String = ""
    override fun getSecondaryText(): String = ""
}
