/*
 * Shows a fixed list of session notifications in a RecyclerView, one text label per notification.
 * Each row's view is inflated from the label layout through data binding. Its holder colours the
 * text by notification type, then sets the notification text. The row count is the list size, so
 * the list must not change while the adapter shows it.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.sdk.rest.models.NotificationType
import com.zennetec.sdk.rest.models.SessionNotification

import app.binding2.LabelBinding
import app.resources2.ResourceIds
import app.resources2.ColorIds

class SessionNotificationAdapter(
    private val errorList: List<SessionNotification>
) : RecyclerView.Adapter<SessionNotificationAdapter.SessionNotificationViewHolder>() {

    inner class SessionNotificationViewHolder(
        private val binding: LabelBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindNotification(item: SessionNotification) = with(binding) {
            // Error notifications use the hint colour; any other type is drawn in black.
            if (item.type == NotificationType.ERROR) {
                label.setTextColor(context.getColor(ColorIds.hintColor))
            } else {
                label.setTextColor(context.getColor(android.R.color.black))
            }
            label.text = item.text
        }
    }

    override fun onBindViewHolder(holder: SessionNotificationViewHolder, position: Int) {
        holder.bindNotification(errorList[position])
    }

    /**
     * Inflates with a null parent and no attachment, so the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SessionNotificationViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), ResourceIds.issue_label, null, false),
        parent.context
    )

    override fun getItemCount() = errorList.size
}
