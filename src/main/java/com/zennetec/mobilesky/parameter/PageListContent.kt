package com.zennetec.mobilesky.parameter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import app.locale.LocaleStringFormatter
import theme.color

/**
 * Composable that displays a column of page menu items.
 *
 * @constructor Creates a [Function2].
 * @param pages List of pages to display.
 * @param fragment Parameter template fragment managing the page clicks.
 */
internal class PageListContent(
    private val pages: List<Page>,
    private val fragment: ParameterTemplateFragment
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the UI into a LazyColumn.
     *
     * @param composer The composer to build.
     * @param changed Bitfield of changed params.
     */
    @Suppress("LongMethod")
    override fun invoke(composer: Composer, changed: Int) {
        // Remembered so the scroll position survives recomposition and can be handed to the scroll
        // effect below.
        val state = rememberLazyListState()

        // Build list of page options
        val fillMaxSize = Modifier.fillMaxSize()
        // The column fills the available space, so the sheet sizes it and not the page count.
        LazyColumn(fillMaxSize, state) {
            // Items are built through this scope, which means they are emitted lazily and only for
            // visible rows.
            buildPageItems(pages, fragment, this)
        }

        // While the cluster list bottom sheet is hidden, run the scroll effect and disable the sheet
        if (ParameterTemplateFragment.getClusterListBottomSheet(fragment).state ==
            BottomSheetBehavior.STATE_HIDDEN
        ) {
            // The fragment and the list state key the remembered effect, so a new effect is made
            // only when either one changes.
            val key1 = fragment
            val key2 = state
            val effect = remember(key1, key2) { PageScrollEffect(key1, key2) }
            // Keyed on the remembered effect, so it runs once and restarts only when the effect
            // changes.
            LaunchedEffect(effect, effect)
            // Runs on every composition while the cluster sheet is hidden, not once.
            fragment.setBottomSheetDisabled(true)
        }
    }

    /**
     * Builds the items within the LazyColumn.
     * @param pages List of pages to display.
     * @param fragment Parameter template fragment managing the page clicks.
     * @param lazyListScope DSL that defines the hierarchical structure of items.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun buildPageItems(
        pages: List<Page>,
        fragment: ParameterTemplateFragment,
        lazyListScope: LazyListScope
    ) {
        // With no key, items are identified by position, so remembered values inside a row follow
        // the index when pages are reordered.
        lazyListScope.items(
            count = pages.size,
            key = null,
            contentType = PageItemLambda(NoOpPageLambda, pages)
        ) { index ->
            val page = pages[index]

            // Set up page text
            val pageIndex = page.id?.let { fragment.getParameterPageAdapter().getPagePosition(it)?.plus(1) }
            // A null id or unknown position leaves pageIndex null, and the text becomes "null",
            // not a blank. A known position p shows as p + 1, so position 0 reads "1".
            val pageIndexString = pageIndex.toString()
            // The colon is added only when a title exists, so an untitled page shows just its
            // number.
            val pageTitle = page.title?.let { ": $it" } ?: ""
            val pageString = LocaleStringFormatter.getStringFromResources(
                fragment.getResources(),
                R.string.parameter_screen_bottom_sheet_page_numbering,
                pageIndexString, pageTitle)

            // Set page states
            val parameterViewModel = ParameterTemplateFragment.getParameterViewModel(fragment)
            // Every card is enabled or disabled together, and this is false when the template has
            // not loaded yet.
            val shouldMandEnabled =
                parameterViewModel.getTemplateLiveData().value?.proceedWithUnfilledMandatoryInputs
                    ?: false

            // Main layout
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 8.dp, 16.dp, 8.dp)
                    .semantics(
                        mergeDescendants = true,
                        properties = remember(page, fragment) {
                            // Descendants are merged so the whole card is read as one
                            // accessibility node with this description.
                            PageMenuDescription(page, fragment)
                        }
                    ),
                enabled = shouldMandEnabled,
                shape = RoundedCornerShape(8.dp),
                elevation = 0.dp,
                onClick = remember(fragment, page) { PageSelectAction(fragment, page) },
                backgroundColor = remember(fragment) { CardBackgroundColorSelector(fragment) }.color,
                border = BorderStroke(
                    width = 1.dp,
                    color = remember(page, fragment) { PageMenuColorSelector(page, fragment) }.color
                ),
                content = PageRowComposable(
                    isItemEnabled = shouldMandEnabled,
                    fragment = fragment,
                    page = page,
                    pageString = pageString
                )
            )
        }
    }
}
