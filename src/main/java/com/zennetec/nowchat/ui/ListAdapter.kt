/*
 * Generic RecyclerView adapter base that keeps its own copy of the items and updates rows through
 * DiffUtil when setList receives a new list. Subclasses supply a ListDiffCallback to say which
 * items match and whether their contents changed. They bind their own views, while the base
 * onBindViewHolder sends row clicks into selectedItemObservable. setList works out the diff
 * against the current data, then stores a copy of the new list before sending out the updates.
 */
package com.zennetec.nowchat.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(
    val diffUtilCallback: ListDiffCallback<T>,
) : RecyclerView.Adapter<VH>() {

    /**
     * The default contents check uses equals; subclasses must say when two items are the same
     * item.
     */
    abstract class ListDiffCallback<in T> {
        open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    }

    private var data = emptyList<T>()
    val size: Int get() = data.size
    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount(): Int = data.size

    val selectedItemObservable = PublishSubject.create<T>()

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // A position past the end gives null, and that row gets no click listener.
        item?.also { selected ->
            holder.itemView.setOnClickListener { selectedItemObservable.onNext(selected) }
        }
    }

    fun setList(list: List<T>?) {

        var diffResult: DiffUtil.DiffResult? = null

        // No scheduler is given, so the Completable runs on the calling thread and finishes before
        // setList returns.
        Completable
            .create { emitter ->
                diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldObject = getItem(oldItemPosition)
                        val newObject = list?.get(newItemPosition)

                        if (oldObject != null && newObject != null) {

                            return diffUtilCallback.areContentsTheSame(
                                oldObject,
                                newObject
                            )
                        }
                        // If either side is missing, the item counts as changed.
                        return false
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldObject = getItem(oldItemPosition)
                        val newObject = list?.get(newItemPosition)

                        if (oldObject != null && newObject != null) {
                            return diffUtilCallback.areItemsTheSame(oldObject, newObject)
                        }

                        return false
                    }

                    override fun getNewListSize(): Int = list?.size ?: 0

                    override fun getOldListSize(): Int = data.size
                })

                NowChatLog.d("ListAdapter: Number of items: ${list?.size ?: 0}")
                emitter.onComplete()
            }
            .subscribe(
                { // onComplete

                    // data is replaced before the updates are sent, so getItemCount gives the new
                    // size while RecyclerView handles them. A null list becomes empty.
                    data = list?.toList() ?: emptyList()

                    diffResult?.dispatchUpdatesTo(this)
                },
                { // onError
                    // If the diff fails, the error goes to RxUtils.handleError and data keeps its
                    // old contents.
                    RxUtils.handleError(it)
                }
            )
    }
}
