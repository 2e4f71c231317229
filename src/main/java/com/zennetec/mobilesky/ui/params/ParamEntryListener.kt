/*
 * Callbacks for removing an entry by position or adding one.
 */
package com.zennetec.mobilesky.ui.params

interface ParamEntryListener {
    fun onEntryRemoved(position: Int)
    fun onEntryAdded(param: Param)
}
