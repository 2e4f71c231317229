// Stand-in for the Reword library (dev.b3nedikt.reword), which the registry does not serve.
// Written from this project's callers: reads the resource ids that named layout attributes point to.
package dev.b3nedikt.reword.util

import android.util.AttributeSet

object AttributeResourceReader {
    /**
     * For each attribute of [attrs] whose name (with or without an "android:" prefix) is in
     * [attributeNames], the resource id it refers to, or -1 when it holds no reference (a plain
     * value, or @null, whose id is 0).
     */
    @JvmStatic
    fun readResourceIds(attrs: AttributeSet?, attributeNames: Set<String>): Map<String, Int> {
        if (attrs == null) return emptyMap()
        val result = LinkedHashMap<String, Int>()
        for (i in 0 until attrs.attributeCount) {
            val name = attrs.getAttributeName(i) ?: continue
            val bare = name.substringAfter(':')
            val key = when {
                name in attributeNames -> name
                bare in attributeNames -> bare
                "android:$bare" in attributeNames -> "android:$bare"
                else -> continue
            }
            result[key] = attrs.getAttributeResourceValue(i, -1).takeIf { it != 0 } ?: -1
        }
        return result
    }
}
