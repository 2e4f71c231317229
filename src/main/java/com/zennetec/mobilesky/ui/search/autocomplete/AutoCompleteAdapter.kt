/*
 * Turns a search autocomplete response into a RecyclerView list with three row kinds: section
 * headers, single term rows, and grouped suggestion rows drawn with Compose. submitResponse hands
 * the response to the SuggestionListBuilder, drops grouped rows when they are disabled, and
 * submits the result to ListAdapter, whose diff callback decides which rows move or rebind.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the codes 0, 1 and 2,
 * because binding casts each item to the type its holder expects. Row clicks report to the
 * SuggestionListener if one is set, then clear or shrink the list.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FilterItemBindingBase
import app.binding2.LanviToItemBinding
import app.binding2.ReportTemplateBinding
import app.di.search.HeaderAutoCompleteItem
import app.di.search.LanviToSuggestionGroup
import app.di.search.SuggestionItem
import app.di.search.SuggestionListBuilder
import app.di.search.SuggestionType
import app.di.search.TermAutoCompleteItem
import app.globalsearch.SearchTraceReporter
import javax.inject.Inject
import app.model.ThemeColors
import app.lanvito.LanviToSuggestions
import theme.NowThemeLiveData
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import java.util.Locale

class AutoCompleteAdapter @Inject constructor(
    private val searchPerformanceTracker: SearchTraceReporter,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val globalSearchAutoCompleteAdapterDelegate: SuggestionListBuilder
) : ListAdapter<SuggestionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items of different classes always fall to the else branch, so a header never matches a
         * term row even if their text is equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SuggestionItem>() {
            override fun areItemsTheSame(
                oldItem: SuggestionItem,
                newItem: SuggestionItem
            ): Boolean {
                return when {
                    oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem -> {
                        oldItem.title == newItem.title
                    }
                    oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem -> {
                        // Two term items of type NONE count as the same row whatever their terms
                        // are. For example, "cat" and "car" are kept as one row, and
                        // areContentsTheSame then marks it for a rebind in place rather than a
                        // remove and insert.
                        if (oldItem.type == SuggestionType.NONE && newItem.type == SuggestionType.NONE) {
                            true
                        } else {
                            oldItem.term == newItem.term && oldItem.type == newItem.type
                        }
                    }
                    oldItem is LanviToSuggestionGroup && newItem is LanviToSuggestionGroup -> {
                        // Groups are matched only by how many suggestions they hold. A group of
                        // three replaced by another group of three is the same item, and its terms
                        // are then checked in areContentsTheSame.
                        oldItem.suggestions.size == newItem.suggestions.size
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: SuggestionItem, newItem: SuggestionItem): Boolean {
                return when {
                    oldItem is HeaderAutoCompleteItem && newItem is HeaderAutoCompleteItem -> {
                        oldItem.title == newItem.title
                    }
                    oldItem is TermAutoCompleteItem && newItem is TermAutoCompleteItem -> {
                        // The term and entered text are compared here (areItemsTheSame already
                        // matched the type), so a term change alone still triggers a rebind.
                        oldItem.term == newItem.term && oldItem.enteredText == newItem.enteredText
                    }
                    oldItem is LanviToSuggestionGroup && newItem is LanviToSuggestionGroup -> {
                        val oldTerms = oldItem.suggestions.map { it.term }
                        val newTerms = newItem.suggestions.map { it.term }
                        // The size check is needed because zip stops at the shorter list. Without
                        // it, ["a", "b"] against ["a"] would pass as equal.
                        oldTerms.size == newTerms.size &&
                                oldTerms.zip(newTerms).all { (old, new) -> old == new } &&
                                oldItem.enteredText == newItem.enteredText
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Read only when a term row binds. Changing it does not refresh rows that are already shown
     * until they rebind.
     */
    var expanded: Boolean = false
    private var suggestionListener: SuggestionListener? = null
    /** False when the search configuration has no assistant chat: its suggestion groups are left out. */
    private var suggestionsEnabled: Boolean = true

    interface SuggestionListener {
        fun onSuggestionSelected(item: TermAutoCompleteItem, position: Int)
        fun onSuggestionFill(searchSuggestion: String)
    }

    fun setSuggestionListener(listener: SuggestionListener) {
        this.suggestionListener = listener
    }

    fun setSuggestionsEnabled(enabled: Boolean) {
        this.suggestionsEnabled = enabled
    }

    /**
     * Every item that is neither a header nor a group gets code 1, and onBindViewHolder then casts
     * it to TermAutoCompleteItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is HeaderAutoCompleteItem -> 0
            is LanviToSuggestionGroup -> 2
            else -> 1
        }
    }

    fun submitResponse(response: GlobalSearchAutoCompleteResponse) {
        // When the builder returns null, nothing is submitted and the current list stays on
        // screen. suggestionsEnabled is read only here, so toggling it affects the next response,
        // not the list already shown.
        globalSearchAutoCompleteAdapterDelegate.buildSuggestions(response)?.let { suggestions ->
            super.submitList(if (suggestionsEnabled) suggestions else suggestions.filterNot { it is LanviToSuggestionGroup })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ReportTemplateBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReportTemplateViewHolder(binding)
            }
            2 -> {
                val binding = LanviToItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LanviToViewHolder(binding)
            }
            1 -> {
                val binding = FilterItemBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FilterItemViewHolder(binding)
            }
            else -> {
                val view = parent.rootView
                UnknownViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder was created for the view type at this same position, so each cast holds while
        // the three view-type methods agree. An UnknownViewHolder gets no bind.
        when (holder) {
            is ReportTemplateViewHolder -> holder.bind(item as HeaderAutoCompleteItem)
            is LanviToViewHolder -> {
                val syItem = item as LanviToSuggestionGroup
                holder.bind(syItem)
            }
            is FilterItemViewHolder -> holder.bind(item as TermAutoCompleteItem)
        }
    }

    inner class ReportTemplateViewHolder(private val binding: ReportTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeaderAutoCompleteItem) {
            binding.sectionModel = item
            // The binding receives the LiveData itself, not a snapshot, so the row can follow
            // later theme changes.
            binding.themeColors = themeColorsLiveData
        }
    }

    inner class LanviToViewHolder(private val binding: LanviToItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanviToSuggestionGroup) {
            binding.themeColors = themeColorsLiveData
            val suggestionNames = item.suggestions.map { it.term }
            val enteredText = item.enteredText
            val composeViewCustomBinding = binding.composeView
            // This disposes the composition when the view tree's lifecycle is destroyed, not when
            // the view detaches. Each rebind's setContent replaces the earlier content.
            composeViewCustomBinding.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeViewCustomBinding.setContent {
                NowThemeLiveData(themeColorsLiveData) {
                    LanviToSuggestions(
                        suggestionNames = suggestionNames,
                        onSuggestionClick = remember(item, this@AutoCompleteAdapter, this@LanviToViewHolder) {
                            { suggestion: String ->
                                val selected = item.suggestions.firstOrNull { it.term == suggestion }
                                if (selected != null) {
                                    // The position is read when the click happens, not when the
                                    // row binds. Clearing the list afterwards hides every
                                    // suggestion once one is picked.
                                    suggestionListener?.onSuggestionSelected(selected, bindingAdapterPosition)
                                    submitList(null)
                                }
                            }
                        },
                        title = item.suggestionName,
                        enteredText = enteredText
                    )
                }
            }
            // Runs on every bind, so it also fires when a row is rebound or scrolled back into
            // view.
            searchPerformanceTracker.trackNavigation()
        }
    }

    inner class FilterItemViewHolder(private val binding: FilterItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TermAutoCompleteItem) {
            binding.suggestion = item
            binding.themeColors = themeColorsLiveData

            // Highlight search term and populate text view
            binding.textView.text = if (item.enteredText.isNotEmpty()) {
                highlightMatch(item)
            } else {
                item.term
            }

            // Set up fill button
            binding.fillButton.setOnClickListener {
                // The list is copied because currentList is read-only. remove drops the first
                // element equal to this item, and submitting the copy lets the diff animate just
                // that row away.
                suggestionListener?.onSuggestionFill(item.term)
                // Remove the item from the list after filling
                val updatedList = currentList.toMutableList()
                updatedList.remove(item)
                submitList(updatedList)
            }

            // Set up item click listener
            binding.root.setOnClickListener {
                // Reported before the list is cleared, so the listener sees the position from the
                // current list.
                suggestionListener?.onSuggestionSelected(item, adapterPosition)
                submitList(null)
            }

            binding.expanded = expanded
            searchPerformanceTracker.trackNavigation()
        }

        /**
         * Worked example: term "Red Apple" with entered text "app". The first match is at 4, which
         * is past 0, so the search starts again at the first space (3), finds 4 again, and bolds
         * characters 4 to 7, which is "App". The span covers the original term, so its casing is
         * kept.
         */
        private fun highlightMatch(item: TermAutoCompleteItem): SpannableString {
            val span = SpannableString(item.term)

            //matching text in bold
            val matchText = item.enteredText.trim()
            val term = item.term.lowercase(Locale.getDefault())
            val search = matchText.lowercase(Locale.getDefault())
            var matchStart = term.indexOf(search)

            // When the entered text is not found anywhere in the term, the term is returned with
            // no style.
            if (matchStart != -1) {
                val length = matchText.length
                if (length == 0) {
                    return span
                }

                // A match inside the term is searched again from the first space on
                val startPrefixIndex = if (matchStart > 0) item.term.indexOf(' ') else 0
                val extractString = item.term.lowercase(Locale.getDefault())
                val newMatchText = matchText.lowercase(Locale.getDefault())
                matchStart = extractString.indexOf(newMatchText, startPrefixIndex)

                if (matchStart == -1) {
                    return span
                }

                // Apply bold style to the matching text
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    matchStart,
                    matchStart + length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            return span
        }
    }

    inner class UnknownViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
