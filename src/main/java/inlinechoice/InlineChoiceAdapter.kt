/*
 * Shows an input's choices in a RecyclerView, choosing a row layout from each item's kind: plain
 * choices get single-choice rows, attachment items get action-button rows and the see-all entry
 * gets a toggle-text row. The current input, the theme and dark-mode LiveData and the click
 * callback are handed to each holder when it binds, and updateItems swaps input and list together
 * before redrawing.
 */
package inlinechoice

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ActionButtonBinding
import app.binding2.SingleChoiceItemBinding
import app.binding2.ToggleTextBinding
import app.choice.InlineChoiceItem
import app.fentelin.choice.MultiChoiceViewHolder
import app.fentelin.choice.SeeAllViewHolder
import app.fentelin.choice.SingleChoiceViewHolder
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * The chips of an inline choice input: one chip per choice (single-select or multi-select rows)
 * and, when there are more choices than shown, a trailing "see all" chip. A click on any chip is
 * passed to [onItemClicked] with the input.
 */
class InlineChoiceAdapter(
    private var input: Input,
    private var items: List<InlineChoiceItem>,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkModeLiveData: LiveData<Boolean>,
    private val onItemClicked: (Input, InlineChoiceItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the static type changes, to nullable theme colours, so the same LiveData object can be
     * passed where that type is expected.
     */
    @Suppress("UNCHECKED_CAST")
    private val themeColorsLiveData = themeColorsLiveData as LiveData<ThemeColors?>

    /** Shows [items] for [screenInput] instead of the current chips. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(screenInput: Input, items: List<InlineChoiceItem>) {
        this.input = screenInput
        this.items = items
        // Input and list are both replaced before the full refresh, so every rebound row sees the
        // new input; all rows rebind rather than just the changed ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else because it covers every subtype, so a new InlineChoiceItem kind fails
     * to compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is InlineChoiceItem.ChoiceItem -> VIEW_TYPE_SINGLE
            is InlineChoiceItem.AttachmentItem -> VIEW_TYPE_MULTI
            is InlineChoiceItem.SeeAllItem -> VIEW_TYPE_SEE_ALL
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SINGLE -> SingleChoiceViewHolder(SingleChoiceItemBinding.inflate(inflater, parent, false))
            // The else branch takes VIEW_TYPE_SEE_ALL and any other value, so an unknown type
            // falls back to the see-all row.
            VIEW_TYPE_MULTI -> MultiChoiceViewHolder(ActionButtonBinding.inflate(inflater, parent, false))
            else -> SeeAllViewHolder(ToggleTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder's class, not the item, picks the bind call; the see-all holder gets no
        // dark-mode data.
        when (holder) {
            is SingleChoiceViewHolder -> holder.bind(input, item, themeColorsLiveData, isDarkModeLiveData, onItemClicked)
            is MultiChoiceViewHolder -> holder.bind(input, item, themeColorsLiveData, isDarkModeLiveData, onItemClicked)
            is SeeAllViewHolder -> holder.bind(input, item, themeColorsLiveData, onItemClicked)
        }
    }

    private companion object {
        const val VIEW_TYPE_SINGLE = 0
        const val VIEW_TYPE_MULTI = 1
        const val VIEW_TYPE_SEE_ALL = 2
    }
}
