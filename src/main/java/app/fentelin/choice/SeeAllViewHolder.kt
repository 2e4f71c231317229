/*
 * Binds the "see all" entry of a choice list: a themed, clickable label that is enabled unless the
 * input is read-only. bind() accepts only a SeeAllItem and hands the theme LiveData itself to the
 * binding. It then sets the label text and, on click, passes the input and item to the caller's
 * listener. Its accessibility delegate gives the click action a fixed select label whatever the
 * item's state.
 */
package app.fentelin.choice

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToggleTextBinding
import app.choice.InlineChoiceItem
import app.model.ThemeColors
import com.zennetec.lang.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class SeeAllViewHolder(private val binding: ToggleTextBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passes the bound input and item to the listener; the view argument is not used.
     */
    private fun onItemClick(
        listener: (Input, InlineChoiceItem) -> Unit,
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        view: View,
    ) {
        listener.invoke(input, inlineChoiceItem)
    }

    private fun setupAccessibility(viewMoreView: View) {
        // The anonymous delegate captures the holder's binding and reads its context each time
        // node info is built; a new delegate is installed on each bind.
        ViewCompat.setAccessibilityDelegate(viewMoreView, object : AccessibilityDelegateCompat() {

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        binding.root.context.getString(
                            R.string.common_select
                        )
                    )
                )
            }
        })
    }

    fun bind(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        themeColorsLiveData: LiveData<ThemeColors?>,
        inlineChoiceItemClickListener: (Input, InlineChoiceItem) -> Unit,
    ) {

        // Any other item kind leaves the row as last bound.
        if (inlineChoiceItem !is InlineChoiceItem.SeeAllItem) {
            return
        }

        // Read-only inputs are bound as disabled.
        binding.setEnabled(!input.readOnly)
        // Passes the LiveData itself, not its current value as the choice holders do.
        binding.setData(themeColorsLiveData)

        binding.label.text = inlineChoiceItem.text

        // Set on every bind so the lambda captures the current input and item of a recycled row.
        binding.label.setOnClickListener {
            onItemClick(
                inlineChoiceItemClickListener,
                input,
                inlineChoiceItem,
                it
            )
        }
        setupAccessibility(binding.label)

        // Forces the enabled flag and theme data to apply before the row is drawn.
        binding.executePendingBindings()
    }
}
