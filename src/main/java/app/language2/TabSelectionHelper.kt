/*
 * Fills a variant row from a LanguageVariant and routes taps on the row to the caller's listener.
 * It then applies the variant accessibility setup to that row.
 */
package app.language2

import android.view.View
import androidx.lifecycle.LiveData
import app.binding2.RadioItemBinding4
import app.model.ThemeColors

class TabSelectionHelper(
  private val themeColorsLiveData: LiveData<ThemeColors>,
  private val settingsLanguageAccessibilityVoiceOver: LanguageAccessibilityVoiceOver,
) {

  fun bind(
    binding: RadioItemBinding4,
    item: LanguageVariant,
    variantSelectedListener: (LanguageVariant) -> Unit,
  ) {
    binding.setItemLive(themeColorsLiveData)
    binding.titleText.text = item.title()
    binding.subtitleText.text = item.subtitle()
    // Turns off clicks on the radio button so that taps anywhere in the row reach the root view's
    // listener.
    binding.radioButton.isClickable = false
    binding.root.setOnClickListener { view ->
      onVariantClicked(variantSelectedListener, item, view)
    }

    // Runs after the texts are set, because the accessibility helper builds the row description
    // from the title text.
    settingsLanguageAccessibilityVoiceOver.setupVariantAccessibility(binding)
  }

  private fun onVariantClicked(
    variantSelectedListener: (LanguageVariant) -> Unit,
    item: LanguageVariant,
    view: View,
  ) {
    variantSelectedListener(item)
  }
}
