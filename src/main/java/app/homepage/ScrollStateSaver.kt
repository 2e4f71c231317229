/*
 * Keeps each carousel section's scroll position, keyed by section key, in memory and across
 * instance-state saves. attach records a section's state right away and again whenever its
 * scrolling settles. saveState copies every entry into one nested bundle, and restoreState reads
 * that bundle back. restoreSection applies a stored state, so restoreState must run before
 * sections are restored.
 */
package app.homepage

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class ScrollStateSaver {
    /**
     * Values are layout manager states and may be null when a list has no layout manager.
     */
    private val savedStates = mutableMapOf<String?, Parcelable?>()

    fun attach(section: CarouselSectionView) {
        val sectionKey = section.sectionKey
        // Capturing at attach gives an entry even to a section that is never scrolled.
        if (sectionKey != null) { // record the current state only if a key exists
            saveSectionState(section, RecyclerView.SCROLL_STATE_IDLE)
        }

        section.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                saveSectionState(section, newState)
            }
        })
    }

    private fun saveSectionState(section: CarouselSectionView, newState: Int) {
        val key = section.sectionKey
        if (key != null) {
            // Only settled positions are stored; while the list is dragging or settling, the last
            // idle state stays.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastScrollState = section.recyclerView.layoutManager?.onSaveInstanceState()
                savedStates[key] = lastScrollState
            }
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // Bundle entries overwrite in-memory ones with the same key; a missing bundle leaves the
        // map unchanged.
        savedInstanceState
            ?.getBundle(SCROLL_STATE_BUNDLE)
            ?.let { savedStateBundle ->
                savedStateBundle.keySet().forEach { key ->
                    savedStates[key] = savedStateBundle.getParcelable(key)
                }
            }
    }

    fun saveState(outState: Bundle) {
        val statesToSave = Bundle()
        // load all saved states to a bundle
        savedStates.forEach {
            statesToSave.putParcelable(it.key, it.value)
        }

        // save bundle into activities' main bundle.
        outState.putBundle(SCROLL_STATE_BUNDLE, statesToSave)
    }

    fun restoreSection(section: CarouselSectionView) {
        val key = section.sectionKey
        val recyclerView = section.recyclerView
        if (savedStates.containsKey(key)) {
            val focusedChild = recyclerView.findFocus()
            // Restoring is skipped while a child holds focus, so the list is not scrolled away
            // from the focused view. The section is marked restored only when its state is
            // applied.
            if (focusedChild == null) {
                recyclerView.layoutManager?.onRestoreInstanceState(savedStates[key])
                section.markRestored()
            }
        }
    }

    companion object {
        private const val SCROLL_STATE_BUNDLE = "ScrollStateBundle"
    }
}
