/*
 * Shows mention suggestions as list rows, each with a name, a detail line and a round avatar.
 * updateSearch stores the search term and then submits a new list. ListAdapter diffs that list and
 * calls onBindViewHolder, and each bind reads the current term to bold the match in the name. A
 * tap on a row goes to the listener set through setListener, if one is set.
 */
package mentions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SummaryRowBindingBase
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.ui.initials.InitialsDrawable
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.ui.views.ImageDelegate
import javax.inject.Inject
import java.util.Locale

class SuggestionAdapter @Inject constructor(
    private val context: Context,
    private val themeColors: ThemeColors
) :
    ListAdapter<Mention, SuggestionAdapter.MentionViewHolder>(DIFF_CALLBACK) {

    /**
     * Stays null until setListener is called; taps made before then do nothing.
     */
    private var listener: MentionSelectionListener? = null
    /**
     * Starts empty, and highlightMatch bolds nothing for an empty term.
     */
    private var searchTerm: String = ""

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Mention> =
            object : DiffUtil.ItemCallback<Mention>() {
                // Uses Mention equality, so two equal mentions count as the same row.
                override fun areItemsTheSame(oldItem: Mention, newItem: Mention): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Mention, newItem: Mention): Boolean {
                    // Contents never count as unchanged, so every item is rebound
                    return false
                }
            }
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        // The row is inflated with attach set to false, so RecyclerView attaches it itself.
        return MentionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), ResourceIds.mentionRowLayout, parent, false
            ),
            themeColors
        )
    }

    interface MentionSelectionListener {
        fun onMentionSelected(mention: Mention)
    }

    fun setListener(listener: MentionSelectionListener) {
        this.listener = listener
    }

    fun updateSearch(searchTerm: String, mentionsList: List<Mention>) {
        this.searchTerm = searchTerm
        // The term is stored before the list is submitted, so rows bound from this list use the
        // new term. Rows already shown are rebound too, because areContentsTheSame always returns
        // false.
        submitList(mentionsList)
    }

    inner class MentionViewHolder(
        private val binding: SummaryRowBindingBase,
        private val themeColors: ThemeColors
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mention: Mention) {
            binding.setThemeColors(themeColors)

            // Null fields fall back to empty strings, and a missing visibility flag counts as not
            // visible.
            val name = mention.name.orEmpty()
            val email = mention.email.orEmpty()
            val initials = mention.initials.orEmpty()
            val avatarPath = mention.avatarPath.orEmpty()
            val userCanSeeRecord = mention.recordIsVisible ?: false

            // Only a non-empty name goes through highlightMatch; an empty name is shown as it is.
            binding.nameText.text = if (name.isNotEmpty()) {
                highlightMatch(name)
            } else {
                name
            }

            // When the record is not visible, a fixed message takes the place of the email.
            binding.detailText.text = when {
                !userCanSeeRecord -> context.resources.getString(R.string.activity_stream_cannot_see_record)
                else -> email
            }

            binding.container.setOnClickListener {
                // The listener is read when the tap happens, so a listener set after binding still
                // gets the click.
                listener?.onMentionSelected(mention)
            }

            binding.avatar.setTransformation(ImageDelegate.ImageTransformation.CIRCLE_CROP)

            // With no avatar path, an initials drawable is shown instead of loading an image.
            if (avatarPath.isEmpty()) {
                binding.avatar.setPlaceholder(
                    InitialsDrawable(
                        initials,
                        themeColors
                    )
                )
            } else {
                binding.avatar.loadImage(mention.avatarPath)
            }
        }

        // Bolds the search term in the name; a match that is not at the start is looked up again from the first space.
        private fun highlightMatch(name: String): SpannableString {
            val spannable = SpannableString(name)
            // The term is trimmed and matched case-insensitively in the default locale.
            val search = searchTerm.trim()
            val lowercase = name.lowercase(Locale.getDefault())
            var indexFound = lowercase.indexOf(search.lowercase(Locale.getDefault()))
            if (indexFound != -1) {
                // An empty term matches at index 0, so this check returns the name unstyled.
                if (search.isEmpty()) {
                    return spannable
                }
                if (indexFound > 0) {
                    // For a match past the start, the search starts again from the first space.
                    // For "Ann Brown", "bro" first matches at 4, searching from 3 finds 4 again,
                    // and 4..7 is bolded. For "nn", the search from 3 finds nothing, so no bold is
                    // applied. With no space the start is -1, which searches from the beginning.
                    val letterAfter = name.indexOf(' ')
                    val lowercaseName = name.lowercase(Locale.getDefault())
                    indexFound = lowercaseName.indexOf(
                        search.lowercase(Locale.getDefault()), letterAfter)
                    if (indexFound == -1) {
                        return spannable
                    }
                }
                // The bold span covers the term's length from the match, for example 0..2 for "an"
                // in "Ann Brown".
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexFound,
                    indexFound + search.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            return spannable
        }
    }
}
