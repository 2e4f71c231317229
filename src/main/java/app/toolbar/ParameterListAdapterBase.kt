/*
 * Base list adapter that ties holders implementing LifecycleAwareViewHolder to window attachment:
 * onStart runs after a holder's view is attached and onStop after it is detached, while other
 * holders keep the default behavior.
 */
package app.toolbar

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ui.LifecycleAwareViewHolder

abstract class ParameterListAdapterBase<ITEM : Any, VH : RecyclerView.ViewHolder>(
    diffUtilCallback: DiffUtil.ItemCallback<ITEM>,
) : ListAdapter<ITEM, VH>(
    diffUtilCallback,
) {

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (holder is LifecycleAwareViewHolder) {
            holder.onStart()
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LifecycleAwareViewHolder) {
            holder.onStop()
        }
    }
}
