/*
 * Shows a page title. Each bind passes the element's title and the current theme colors into the
 * binding; the colors are read once from the LiveData and may be null.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import androidx.lifecycle.LiveData
import app.binding2.TitleBinding
import app.parameter.page.SectionItem
import app.model.ThemeColors

internal class TitleViewHolder(
  private val binding: TitleBinding,
  private val themeColorsLiveData: LiveData<ThemeColors>,
) : PageTitleViewHolder(
  binding,
) {
  override fun showSectionElement(
    sectionElement: SectionItem.PageTitle,
    showingOnlyInlineInput: Boolean,
  ) {
    binding.setItem(themeColorsLiveData.value)
    binding.setTitle(sectionElement.title)
  }
}
