/*
 * Base holder that looks up an optional title view, offline icon and offline message view in the
 * item layout. On request, it makes each of them show a warning snackbar when tapped. Subclasses
 * share its themeColorsProvider, which the snackbar uses for its colors and subclasses use for
 * their own theming.
 */
package app.homepage2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.model.ThemeColors
import app.resources2.ViewIds
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.mobilesky.utils.SnackbarHelper
import javax.inject.Provider

abstract class OfflineAwareViewHolder<B : ViewDataBinding>(
    binding: B,
    themeColors: Provider<ThemeColors>
) : BindingViewHolder<B>(binding) {

    val themeColorsProvider: Provider<ThemeColors> = themeColors

    /**
     * findViewById returns null when the layout lacks the id, so every later use goes through a
     * safe call.
     */
    private val titleView: TextView? = itemView.findViewById(ViewIds.titleView)
    private val offlineIcon: ImageView? = itemView.findViewById(ViewIds.offlineIcon)
    private val offlineMessageView: TextView? = itemView.findViewById(ViewIds.offlineMessage)

    private fun onTitleClick(v: View) = showOfflineMessage()

    private fun onIconClick(v: View) = showOfflineMessage()

    private fun onMessageClick(v: View) = showOfflineMessage()

    /**
     * The message is built from the message view's current text; when that view is missing,
     * nothing is shown, even for taps on the title or the icon.
     */
    private fun showOfflineMessage() {
        offlineMessageView?.let {
            SnackbarHelper.createWarningSnackbar(
                "${it.text} is not available offline.",
                themeColorsProvider.get()
            )
                .show(itemView)
        }
    }

    /**
     * Installs listeners when true; passing false clears any listeners set by an earlier call.
     */
    fun applyOfflineDisabled(isOfflineDisabled: Boolean) {
        // All three views share one message, so each listener only routes to showOfflineMessage.
        if (isOfflineDisabled) {
            titleView?.setOnClickListener(this::onTitleClick)
            offlineIcon?.setOnClickListener(this::onIconClick)
            offlineMessageView?.setOnClickListener(this::onMessageClick)
        } else {
            titleView?.setOnClickListener(null)
            offlineIcon?.setOnClickListener(null)
            offlineMessageView?.setOnClickListener(null)
        }
    }
}
