/*
 * Hosts a Compose sort dropdown inside a ComposeView row. The setters store the options and the
 * current selection, and bind then renders the dropdown with the current theme colors. Picking an
 * option records it locally and reports it through the callback. recycle disposes the composition.
 */
package app.di2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.SortOption
import ui.search.compose.SearchSortComponent as SortDropdown
import app.model.ThemeColors
import app.theme.NowTheme
import javax.inject.Provider

class SortDropdownViewHolder(
    itemView: View,
    private val themeColors: Provider<ThemeColors>,
    private val onSortOptionSelected: (SortOption) -> Unit
) : ContentViewHolder(itemView) {

    private var sortOptions: List<SortOption>? = null
    private var selectedOption: SortOption? = null
    /**
     * The item view must be a ComposeView; any other view makes construction throw a
     * ClassCastException.
     */
    private val composeView: ComposeView = itemView as ComposeView

    init {
        // The composition is also torn down with the view tree's lifecycle, in addition to the
        // explicit disposal in recycle.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    override fun bind() {
        val options = sortOptions
        // When no options are set, bind leaves the view's content untouched.
        if (options != null) {
            var current = selectedOption
            // Default to the first option when nothing has been selected yet
            if (current == null) {
                // An empty list with no selection renders nothing.
                if (options.isEmpty()) return
                selectedOption = options[0]
                current = options[0]
            }
            val selected: SortOption = current
            composeView.setContent {
                NowTheme(themeColors.get(), null) {
                    SortDropdown(
                        options,
                        selected,
                        { option ->
                            selectedOption = option
                            onSortOptionSelected(option)
                        }
                    )
                }
            }
        }
    }

    override fun recycle() {
        super.recycle()
        composeView.disposeComposition()
    }

    fun setSortOptions(options: List<SortOption>?) {
        sortOptions = options
    }

    fun setSelectedOption(option: SortOption?) {
        selectedOption = option
    }
}
