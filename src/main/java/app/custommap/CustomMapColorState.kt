/*
 * Display states that the color resolver turns into theme colors.
 */
package app.custommap

enum class CustomMapColorState {
    Available,
    Focused,
    Selected,
    Unselected
}
