/*
 * Shows notification rows and a loader row in one RecyclerView list, using the diff callbacks to
 * update only changed rows. Each item's type picks a view type number, and that number picks the
 * layout and view holder. Notification holders get the click listener and theme colors when they
 * are created, while loader holders are never bound. Every notification row sends its swipe events
 * to one shared swipe helper.
 */
package app.notifications2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseProgressBinding
import app.binding2.NotificationItemBinding
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.ui.utils.SwipeManager
import javax.inject.Inject

internal class NotificationAdapter @Inject constructor(
    private val themeColors: LiveData<ThemeColors>
): ListAdapter<ListItem, RecyclerView.ViewHolder>(DiffCallbacks.DIFF_CALLBACK) {

    /**
     * Read only when a holder is created, so set it before rows appear; holders already made keep
     * the old value.
     */
    private var clickListener: PushNotificationClickListener? = null
    /**
     * One instance shared by every row's swipe listener.
     */
    private val swipeHelper = SwipeManager()

    fun setClickListener(listener: PushNotificationClickListener?) {
        clickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            // The numbers 0 and 1 must match the checks in onCreateViewHolder and
            // onBindViewHolder.
            ListItem.ItemType.NOTIFICATION -> 0
            ListItem.ItemType.LOADER -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<BaseProgressBinding>(
                LayoutInflater.from(parent.context),
                ResourceIds.loaderLayout, parent, false
            )
            LoaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<NotificationItemBinding>(
                LayoutInflater.from(parent.context),
                ResourceIds.notificationItemLayout, parent, false
            )
            binding.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
            binding.swipeLayout.addSwipeListener(SwipeManager.SwipeListenerAdapter(swipeHelper))
            NotificationViewHolder(binding, clickListener, themeColors)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows show a fixed progress layout and need no binding.
        if (getItemViewType(position) == 0) {
            val item = getItem(position) as NotificationListItem
            (holder as NotificationViewHolder).bind(item)
        }
    }

    companion object {
        internal const val MAX_ITEMS = 8
    }
}
