/*
 * Shows search suggestions in a RecyclerView, bolding each name against the term the list was
 * fetched for. A caller passes a list and its term to submitSuggestions, which stores the term and
 * then hands the list to ListAdapter's diffing. Each bind reads that stored term. Taps on a row or
 * on its fill icon send the suggestion's name to the listener held in callback, and each bind also
 * reports to the trace reporter.
 */
package app.globalsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GlobalSearchSuggestionItemBinding
import com.zennetec.mobilesky.utils.SpanUtils
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import app.model.ThemeColors
import app.resources2.ResourceIds

class GlobalSearchSuggestionAdapter @javax.inject.Inject constructor(
    private val searchPerformanceTracker: SearchTraceReporter,
    private val themeColorsLiveData: LiveData<ThemeColors?>
) : ListAdapter<GlobalSearchSuggestionModel, GlobalSearchSuggestionAdapter.SuggestionViewHolder>(
    diffCallback
) {
    /**
     * Term that every bind uses to bold names; it is replaced on each submitSuggestions call.
     */
    private var searchString: String? = null
    /**
     * While this is null, taps do nothing because of the safe calls.
     */
    private var callback: SearchSuggestionListener? = null
    public override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = GlobalSearchSuggestionItemBinding.inflate(
            LayoutInflater.from(
                parent.getContext()
            ), parent, false
        )
        return SuggestionViewHolder(binding)
    }

    fun getCallback(): SearchSuggestionListener? {
        return callback
    }

    fun setCallback(callback: SearchSuggestionListener?) {
        this.callback = callback
    }

    fun submitSuggestions(
        suggestions: List<GlobalSearchSuggestionModel>?,
        searchString: String?
    ) {
        // The term is stored before submitList, so rows bound for this list read its term rather
        // than the previous one.
        this.searchString = searchString
        super.submitList(suggestions)
    }

    inner class SuggestionViewHolder(private val databinding: GlobalSearchSuggestionItemBinding) :
        RecyclerView.ViewHolder(databinding.getRoot()) {
        init {
            // This is set once per holder in init, because the rotation does not depend on the
            // item.
            databinding.fillIcon.setRotation(270f)
            databinding.setThemeColors(themeColorsLiveData)
        }

        /**
         * The fill icon reports through onSuggestionSubmitted; a suggestion with no name produces
         * no callback.
         */
        private fun onFillClick(suggestion: GlobalSearchSuggestionModel, v: View?) {
            val name = suggestion.getName()
            if (name == null) {
                return
            }

            callback?.onSuggestionSubmitted(name)
        }

        /**
         * A tap on the row itself reports through onSuggestionSelected, with the same null-name
         * guard.
         */
        private fun onSelectClick(suggestion: GlobalSearchSuggestionModel, v: View?) {
            val name = suggestion.getName()
            if (name == null) {
                return
            }

            callback?.onSuggestionSelected(name)
        }

        fun bind(item: GlobalSearchSuggestionModel) {
            // A null name or term becomes an empty string before it is passed to
            // SpanUtils.boldSuffix.
            databinding.suggestionText.setText(
                SpanUtils.boldSuffix(
                    item.getName() ?: "", searchString ?: ""
                )
            )
            // Listeners are set again on every bind, so a recycled holder reports the item it
            // shows now, not an earlier one.
            databinding.fillIcon.setOnClickListener { v: View? -> onFillClick(item, v) }
            databinding.getRoot().setOnClickListener { v: View? -> onSelectClick(item, v) }
            // This runs on every bind, including rebinds of recycled or changed rows, not once per
            // list.
            searchPerformanceTracker.trackNavigation()
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<GlobalSearchSuggestionModel> =
            object : DiffUtil.ItemCallback<GlobalSearchSuggestionModel>() {
                override fun areContentsTheSame(
                    oldItem: GlobalSearchSuggestionModel,
                    newItem: GlobalSearchSuggestionModel
                ): Boolean {
                    // Returning false makes DiffUtil treat every matched item as changed, so all
                    // rows rebind after each submission and pick up the new searchString.
                    return false
                }

                override fun areItemsTheSame(
                    oldItem: GlobalSearchSuggestionModel,
                    newItem: GlobalSearchSuggestionModel
                ): Boolean {
                    // Item identity relies on the model's own equals.
                    return oldItem == newItem
                }
            }
    }
}
