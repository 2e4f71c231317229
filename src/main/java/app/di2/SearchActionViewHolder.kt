/*
 * Renders a header row with two clickable labels from a SearchHeaderState that is stored with
 * setState before bind; a hidden state collapses the row to zero height.
 */
package app.di2

import android.view.View
import android.view.ViewGroup
import app.binding2.ToolbarItemBinding
import com.zennetec.mobilesky.ui.search.SearchHeaderState

class SearchActionViewHolder(private val binding: ToolbarItemBinding) :
    ContentViewHolder(binding.root) {
    private var state: SearchHeaderState = SearchHeaderState()

    override fun bind() {
        binding.root.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        binding.root.layoutParams.height =
            if (state.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0

        binding.labelA.text = state.primaryText
        // The listener reads the state field at click time and passes the label text as a string;
        // a null callback makes the click do nothing.
        binding.labelA.setOnClickListener {
            state.onPrimaryClick?.invoke(state.primaryText.toString())
        }

        binding.labelB.text = state.secondaryText
        binding.labelB.setOnClickListener {
            state.onSecondaryClick?.invoke(state.secondaryText.toString())
        }
    }

    internal fun setState(state: SearchHeaderState) {
        this.state = state
    }
}
