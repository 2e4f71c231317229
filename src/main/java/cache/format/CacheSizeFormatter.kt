/*
 * Turns a byte count into display text for cache sizes.
 */
package cache.format

interface CacheSizeFormatter {
    fun formatSize(size: Long): String
}
