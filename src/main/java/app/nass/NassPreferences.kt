/*
 * Keeps a string set of user ids that have seen a tooltip, under one key in a named preferences
 * store. markTooltipSeen copies the stored set before adding to it, and hasSeenTooltip checks
 * membership.
 */
package app.nass

import android.text.TextUtils
import javax.inject.Inject
import com.zennetec.sdk.utils.NamedPreferences
import com.zennetec.storage.PreferenceProvider

/**
 * Simple Key Value store to keep track of the users who have seen the tooltip
 */
open class NassPreferences @Inject constructor(preferenceProvider: PreferenceProvider, private val environmentUrl: String) :
    NamedPreferences(preferenceProvider, "nass_prefs", environmentUrl) {

    fun markTooltipSeen(userId: String) {
        val previous = sharedPreferences.getStringSet("user_seen_nass_tooltip", HashSet())
        // Copies into a new HashSet, because the set returned by getStringSet must not be modified
        // in place.
        val updated = previous?.let { HashSet(it) }
        updated?.add(userId)
        putStringSet("user_seen_nass_tooltip", updated)
    }

    fun hasSeenTooltip(userId: String): Boolean {
        val seenSysIds = when {
            // An empty id returns true without reading storage.
            TextUtils.isEmpty(userId) -> return true
            else -> sharedPreferences.getStringSet("user_seen_nass_tooltip", HashSet())
        }
        if (seenSysIds == null) {
            putStringSet("user_seen_nass_tooltip", HashSet())
            return false
        } else {
            return seenSysIds.contains(userId)
        }
    }

    companion object
}
