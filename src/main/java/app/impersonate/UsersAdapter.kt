/*
 * A paged RecyclerView adapter for the impersonation user list. Each row is inflated from
 * UsersListItemBinding, filled by the shared UserItemBinder, and reports taps through
 * onClickListener. DIFF_CALLBACK lets paged updates reuse rows whose user id has not changed.
 */
package app.impersonate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.UsersListItemBinding
import com.zennetec.sdk.rest.models.impersonate.UsersItem

class UsersAdapter(
    private val viewHolderBinder: UserItemBinder,
    private val onClickListener: (UsersItem) -> Unit,
) : PagedListAdapter<UsersItem, UsersAdapter.UserViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null for a position that is not yet loaded. Such a row is left
        // unbound, and a click on it does nothing.
        item?.let { holder.bind(it) }
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { item?.let { onClickListener.invoke(it) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserViewHolder(
            UsersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewHolderBinder
        )

    inner class UserViewHolder(
        private val binding: UsersListItemBinding,
        private val viewHolderBinder: UserItemBinder,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UsersItem) =
            viewHolderBinder.bind(binding, item)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UsersItem> =
            object : DiffUtil.ItemCallback<UsersItem>() {
                override fun areItemsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean =
                    oldItem.id == newItem.id

                // Only displayName and userName are compared, which are the two fields
                // UserItemBinder shows, so changes to other fields do not trigger a rebind.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: UsersItem,
                    newItem: UsersItem
                ): Boolean =
                    oldItem.displayName == newItem.displayName &&
                            oldItem.userName == newItem.userName
            }
    }
}
