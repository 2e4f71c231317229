/*
 * Scrolls a lazy list toward the view model's current page, finding its index through the
 * fragment's page adapter.
 */
package com.zennetec.mobilesky.parameter

import androidx.compose.foundation.lazy.LazyListState

internal class PageScrollEffect(
    private val fragment: ParameterTemplateFragment,
    private val state: LazyListState
) {
    fun scrollToCurrentPage() {
        // Nothing is scrolled when there is no current page id or the adapter returns no position.
        val scrollPosition = fragment.viewModel.currentPageId()?.let { fragment.getParameterPageAdapter().findPositionById(it) }
        scrollPosition?.let {
            state.requestScrollToItem(
                when (it) {
                    0 -> 0
                    else -> it - 1
                }
            )
        }
    }
}
