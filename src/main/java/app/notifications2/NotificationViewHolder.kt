/*
 * Fills one notification row: it binds the notification and theme colors to the layout, wires the
 * swipe buttons and row taps to the click listener, and shows the sent time as relative text. It
 * also builds a spoken description and installs an accessibility delegate that offers mark read or
 * unread and delete actions. These actions reach the same listener calls as the buttons.
 * Everything is redone on each bind, because holders are reused for other notifications.
 */
package app.notifications2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.IdRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.NotificationItemBinding
import app.model.ThemeColors
import app.resources2.ViewIds
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.DateTimeUtils

/**
 * Binds a notification item to the view holder
 */
internal class NotificationViewHolder(
    private val binding: NotificationItemBinding,
    private val clickListener: PushNotificationClickListener?,
    private val themeColors: LiveData<ThemeColors>
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("StringFormatInvalid")
    fun bind(listItem: NotificationListItem) {
        val notification = listItem.notification
        binding.pushNotificationItem = notification
        binding.themeColors = themeColors
        val context = binding.root.context
        // Local helpers that wrap an action id and its label into an accessibility action on the
        // node.
        fun addAction(@IdRes actionId: Int, info: AccessibilityNodeInfoCompat, text: String) {
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    actionId, text))
        }
        fun removeAction(@IdRes actionId: Int, info: AccessibilityNodeInfoCompat, text: String) {
            info.removeAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    actionId, text))
        }

        val pushNotification = notification.pushNotificationWrapper
        val mobileRequestId = pushNotification.mobileRequestId
        // The swipe buttons and the row tap pass the mobile request id, not the list item's
        // request id.
        binding.leftAction.setOnClickListener { clickListener?.onDeleteClicked(mobileRequestId) }
        binding.rightAction.setOnClickListener { clickListener?.onReadToggleClicked(mobileRequestId) }
        // The first row in the adapter gets no divider; the check uses the position at bind time.
        binding.contentBinding.dividerView.visibility = if (bindingAdapterPosition == 0) GONE else VISIBLE
        binding.contentBinding.rootLayout.setOnClickListener { clickListener?.onItemClicked(mobileRequestId) }

        // Computed once and shared by the detail text and the spoken description.
        val relativeTime = DateTimeUtils.getRelativeTime(context, pushNotification.sentOn.time)
        binding.contentBinding.detailView.text = relativeTime

        // Parts are joined with ", "; an unread critical alert reads the unread label, the
        // message, the received label plus time, the critical label, then any status, identifier
        // and description labels, each followed by ", ".
        val a11yDescriptionBuilder = StringBuilder()
        if (!pushNotification.isRead) {
            a11yDescriptionBuilder.append(
                context.getString(R.string.notifications_unread_notification) + ", ")
        }
        a11yDescriptionBuilder.append(pushNotification.data.message + ", ")
        a11yDescriptionBuilder.append(
            context.getString(R.string.push_notification_received) + " " + relativeTime + ", ")
        if (pushNotification.data.isCritical) {
            a11yDescriptionBuilder.append(context.getString(R.string.notifications_critical_alert) + ", ")
        }
        if (pushNotification.hasStatusLabel()) {
            a11yDescriptionBuilder.append(pushNotification.getStatusLabel() + ", ")
        }
        if (pushNotification.hasIdentifierLabel()) {
            a11yDescriptionBuilder.append(pushNotification.getIdentifierLabel() + ", ")
        }
        if (pushNotification.hasDescriptionLabel()) {
            a11yDescriptionBuilder.append(pushNotification.getDescriptionLabel() + ", ")
        }

        // Set anew on each bind so the delegate captures this notification's read state, id and
        // description.
        ViewCompat.setAccessibilityDelegate(binding.contentBinding.rootLayout, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = context.getString(
                    com.zennetec.lang.R.string.common_item)
                info.contentDescription = a11yDescriptionBuilder.toString()

                // Only the action that flips the current read state is offered; the opposite one
                // is removed first.
                if (pushNotification.isRead) {
                    removeAction(
                        ViewIds.markReadAction, info,
                        context.getString(R.string.notifications_swipe_action_mark_read))
                    addAction(
                        ViewIds.markUnreadAction, info,
                        context.getString(R.string.notifications_swipe_action_mark_unread))
                } else {
                    removeAction(
                        ViewIds.markUnreadAction, info,
                        context.getString(R.string.notifications_swipe_action_mark_unread))
                    addAction(
                        ViewIds.markReadAction, info,
                        context.getString(R.string.notifications_swipe_action_mark_read))
                }
                // Delete is offered whatever the read state.
                addAction(
                    ViewIds.deleteAction, info,
                    context.getString(com.zennetec.lang.R.string.common_delete))
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                when (action) {
                    // Both read actions call the same toggle handler.
                    ViewIds.markReadAction, ViewIds.markUnreadAction -> {
                        clickListener?.onReadToggleClicked(mobileRequestId)
                        return true
                    }

                    ViewIds.deleteAction -> {
                        clickListener?.onDeleteClicked(mobileRequestId)
                        return true
                    }
                }
                // The handled actions return true even when no listener is set; any other action
                // falls back to the default handling.
                return super.performAccessibilityAction(host, action, args)
            }
        })
    }
}
