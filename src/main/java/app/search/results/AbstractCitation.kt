package app.search.results

/**
 * Base for citations that carry an optional link and avatar.
 */
abstract class AbstractCitation : Citation() {
    abstract val url: String?
    abstract val avatar: String?
}
