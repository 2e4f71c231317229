package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import androidx.databinding.ViewDataBinding
import app.parameter.page.PageSection
import app.parameter.page.SectionElementBinder

/**
 * Base view holder for page titles
 */
sealed class PageTitleViewHolder(binding: ViewDataBinding) : BaseSectionViewHolder(binding),
    SectionElementBinder<PageSection.PageSectionEvent>
