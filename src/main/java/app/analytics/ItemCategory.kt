/*
 * Four item categories; declaration order fixes each constant's ordinal value.
 */
package app.analytics

enum class ItemCategory {
    Counts,
    Favorite,
    Document,
    Group,
}
