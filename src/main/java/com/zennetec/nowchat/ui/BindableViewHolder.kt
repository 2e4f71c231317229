package com.zennetec.nowchat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A view holder that shows one item of type [T]; a null item clears it. */
abstract class BindableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T?)
}
