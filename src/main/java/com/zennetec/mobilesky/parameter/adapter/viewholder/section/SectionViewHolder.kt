/*
 * Sealed base for holders that bind a page section element, joining BaseSectionViewHolder with the
 * section element binder contract.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import androidx.databinding.ViewDataBinding
import app.parameter.page.SectionItem
import app.parameter.page.SectionElementBinder

internal sealed class SectionViewHolder(
  binding: ViewDataBinding,
) : BaseSectionViewHolder(binding),
  SectionElementBinder<SectionItem.PageSection>
