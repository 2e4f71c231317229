/*
 * Declares lookup of a Tab by a string tag, with a nullable result.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

interface TabLookup {
    fun findTab(tag: String): Tab?
}
