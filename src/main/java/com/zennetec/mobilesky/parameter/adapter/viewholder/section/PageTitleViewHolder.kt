package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import androidx.databinding.ViewDataBinding
import app.parameter.page.SectionItem
import app.parameter.page.SectionElementBinder

/**
 * Base view holder for page titles
 */
internal sealed class PageTitleViewHolder(binding: ViewDataBinding) : BaseSectionViewHolder(binding),
    SectionElementBinder<SectionItem.PageTitle>
