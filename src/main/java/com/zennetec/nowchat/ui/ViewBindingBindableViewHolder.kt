package com.zennetec.nowchat.ui

import androidx.viewbinding.ViewBinding

/**
 * Base class for [RecyclerView.ViewHolder]s that wrap [ViewBinding]s.
 */
abstract class ViewBindingBindableViewHolder<VB : ViewBinding, T>(val viewBinding: VB) :
    BindableViewHolder<T>(viewBinding.root)
