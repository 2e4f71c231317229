package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import androidx.databinding.ViewDataBinding
import com.zennetec.mobilesky.ui.LifecycleAwareViewHolder

/**
 * Base view holder for Sections
 */
sealed class BaseSectionViewHolder(binding: ViewDataBinding) : LifecycleAwareViewHolder(binding.root) {
}
