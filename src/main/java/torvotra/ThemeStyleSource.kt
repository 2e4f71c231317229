/*
 * Contract for supplying a theme style string as a Result, which ThemeColorStyleSource fills with
 * a formatted color.
 */
package torvotra

interface ThemeStyleSource {
    fun getThemeStyle(): Result<String>
}
