/*
 * Contract for opening a search from a Context with a config id and starting text.
 */
package com.zennetec.sdk

import android.content.Context

interface SearchLauncher {
    fun launchSearch(context: Context, searchConfigId: String, searchText: String)
}
