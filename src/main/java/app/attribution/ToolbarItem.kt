/*
 * Models toolbar rows as either a header or a linked attribution, each tagged with a fixed integer
 * type.
 */
package app.attribution

import app.map.model.MapAttribution

sealed class ToolbarItem(open val title: String, val type: Int) {
    data class Header(override val title: String) : ToolbarItem(title, 1)
    data class Attribution(override val title: String, val url: String) : ToolbarItem(title, 2) {
        companion object {
            /**
             * Builds a type-2 row from a map attribution's title and url.
             */
            fun MapAttribution.fromModel(): Attribution {
                return Attribution(
                        title = title,
                        url = url
                )
            }
        }
    }

    companion object
}
