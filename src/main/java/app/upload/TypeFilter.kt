/*
 * Parses a comma-separated list into the known upload source names, trimmed and lowercased, so "
 * Files, camera,foo" gives {files, camera}; usesAllSources is true only when all three source
 * names remain.
 */
package app.upload

internal class TypeFilter(hiddenSource: String) {
    val allowedTypes = hiddenSource.parseTypes()

    fun usesAllSources() = allowedTypes == UploadSource2.typeNames.toSet()

    fun String.parseTypes(): Set<String> {
        val knownTypes = UploadSource2.typeNames.toSet()
        return split(",").map { it.trim().lowercase() }.filter { it in knownTypes }.toSet()
    }

    companion object {
        private val EMPTY = TypeFilter("")
    }
}
