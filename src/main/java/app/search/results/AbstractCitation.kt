package app.search.results

/**
 * Base for citations that carry an optional link and avatar.
 */
abstract class AbstractCitation : Citation() {
    abstract val url: String?
    abstract val image: String?

    /** The citation's picture ([image]), under the name the sheets use. */
    open val avatar: String? get() = image
}
