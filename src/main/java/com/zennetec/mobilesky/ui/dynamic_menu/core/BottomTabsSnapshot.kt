/*
 * Holds the fragment tags of the bottom tabs: the current tab's tags, all existing tags and the
 * tag of the current root fragment. equals and hashCode cover all three fields, while
 * isSameRootFragment compares only the root tag, so two snapshots can share a root and still be
 * unequal.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

class BottomTabsSnapshot(
    private val currentTabTags: Set<String>,
    private val allExistingTags: Set<String>,
    /**
     * Tag of the currently selected tab's root fragment
     */
    private val currentRootFragmentTag: String
) {

    fun isSameRootFragment(otherSnapshot: BottomTabsSnapshot): Boolean {
        return currentRootFragmentTag == otherSnapshot.currentRootFragmentTag
    }

    fun getCurrentTabTags() = currentTabTags
    fun getAllExistingTags() = allExistingTags
    /**
     * Set equality compares contents, so snapshots built from different set instances holding the
     * same tags are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomTabsSnapshot) return false

        if (allExistingTags != other.allExistingTags) return false
        if (currentTabTags != other.currentTabTags) return false
        if (currentRootFragmentTag != other.currentRootFragmentTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentTabTags.hashCode()
        result = 31 * result + allExistingTags.hashCode()
        result = 31 * result + currentRootFragmentTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomTabsSnapshot(currentTabTags=$currentTabTags, allExistingTags=$allExistingTags, currentRootFragmentTag=$currentRootFragmentTag)"
    }


}
