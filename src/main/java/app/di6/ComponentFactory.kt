/*
 * Builds localization objects on request, creating a new instance on every call and caching
 * nothing.
 */
package app.di6

import app.locale.RestringFallbackLoader
import localization.LocalizationManager
import localization.MemoryStringRepository
import dev.b3nedikt.restring.repository.MemoryStringRepository as StringStore

class ComponentFactory {
    fun createTranslationEngine(
        customLanguageFrameworkWrapper: LocalizationManager,
    ): RestringFallbackLoader = RestringFallbackLoader(customLanguageFrameworkWrapper)

    /**
     * Both repository classes are named MemoryStringRepository, so the Restring one is imported as
     * StringStore.
     */
    fun createLanguageFramework(): MemoryStringRepository =
        MemoryStringRepository(StringStore())

}
