/*
 * Keeps a private mutableSetOf, which preserves insertion order and drops duplicates.
 */
package app.settings

class OrderedStringSetImpl : OrderedStringSet {

    private val values = mutableSetOf<String>()

}
