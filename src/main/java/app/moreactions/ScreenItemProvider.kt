/*
 * Supplies one ScreenItem; implementations decide its title and action.
 */
package app.moreactions

import moreactionsui.ScreenItem

interface ScreenItemProvider {
    fun getScreenItem(): ScreenItem
}
