package app.language2

/**
 * An app language the user can switch to: its language tag, its name in that language
 * ([displayName], the row title) and its name in the current language (the row subtitle).
 * Rows are the same item when their tags match.
 */
data class LanguageVariant(
    val languageTag: String,
    val displayName: String,
    val currentLocaleDisplayName: String,
) {
    fun id(): String = languageTag

    fun title(): String = displayName

    fun subtitle(): String = currentLocaleDisplayName
}
