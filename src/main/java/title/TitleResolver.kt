package title

import javax.inject.Inject

/**
 * Decides which title the web screen shows. The launch argument and a title set by the page through
 * the bridge are always taken. The document title the web view reports is only taken for a screen of
 * its own: an embedded screen (secure = true) keeps the title its host gave it. Blank titles and
 * titles that are only the page address are never taken.
 */
class TitleResolver @Inject constructor() {

    fun resolve(source: TitleSource, secure: Boolean): TitleResult {
        val title = source.title?.trim()
        if (title.isNullOrEmpty() || title.startsWith("http://") || title.startsWith("https://")) {
            return TitleResult.Unresolved
        }
        if (source is TitleSource.Changed && secure) {
            return TitleResult.Unresolved
        }
        return TitleResult.Resolved(title)
    }
}
