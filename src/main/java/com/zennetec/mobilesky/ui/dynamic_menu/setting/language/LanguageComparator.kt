/*
 * Sorts languages alphabetically by the text a user would read. Each side's language and country
 * text comes from getSortString, which is given the stored reference model. A non-empty country is
 * merged with the language through a localized resource template; otherwise the language text is
 * used alone. Both labels are rebuilt on every comparison, so a sort formats strings many times.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel

/**
 * Orders languages by their display text, including the country
 * when one is present.
 */
class LanguageComparator(
  private val model: InstanceLanguageModel,
  private val fragment: InstanceLanguageFragment
) : Comparator<InstanceLanguageModel> {
  override fun compare(left: InstanceLanguageModel, right: InstanceLanguageModel): Int {
    val leftSortString = left.getSortString(model)
    val leftLanguage = leftSortString.languageText
    val leftCountry = leftSortString.countryText
    // An empty country string means only the language text takes part in the comparison.
    val leftText = if (leftCountry.length > 0) LocaleStringFormatter.getStringFromResources(
      fragment.resources,
      R.string.settings_instance_language_language_country,
      leftLanguage,
      leftCountry
    ) else leftLanguage
    val rightSortString = right.getSortString(model)
    val rightLanguage = rightSortString.languageText
    val rightCountry = rightSortString.countryText
    val rightText =
      if (rightCountry.length > 0) LocaleStringFormatter.getStringFromResources(
        fragment.resources,
        R.string.settings_instance_language_language_country,
        rightLanguage,
        rightCountry
      ) else rightLanguage
    // compareValues uses plain String ordering by character code, so the order is case-sensitive
    // and not locale-aware collation.
    return compareValues(leftText, rightText)
  }

}
