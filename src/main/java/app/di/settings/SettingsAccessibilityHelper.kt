package app.di.settings

import android.view.View
import androidx.core.view.ViewCompat
import app.binding2.NavigationMenuBinding
import app.binding2.RadioItemBinding4
import app.result.successUnit
import binding.SettingsThemeBinding
import com.zennetec.lang.R

/**
 * Helper class for handling accessibility in the settings screens; a variant row is announced as
 * one element with its selected/unselected state.
 */
class SettingsAccessibilityHelper : AccessibilityVoiceOver {

  override fun setup(binding: NavigationMenuBinding): Result<Unit> {
    if (binding.root.context == null)
      return Result.failure(Throwable("Missing Context, cannot setup accessibility"))
    return Result.successUnit()
  }

  override fun attach(binding: SettingsThemeBinding): Result<Unit> {
    if (binding.root.context == null)
      return Result.failure(Throwable("Missing Context, cannot setup accessibility"))
    // The screen title is announced as a heading.
    ViewCompat.setAccessibilityHeading(binding.loadingBinding.title, true)
    return Result.successUnit()
  }

  override fun setupVariantAccessibility(binding: RadioItemBinding4): Result<Unit> {
    // The radio button is hidden from accessibility so the row is announced as one element.
    binding.radioButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    if (binding.root.context == null || binding.root.context.resources == null) {
      return Result.successUnit()
    }
    binding.root.contentDescription = binding.titleText.text
    ViewCompat.setStateDescription(
      binding.root,
      binding.root.resources.getString(
        if (binding.radioButton.isChecked) R.string.common_selected else R.string.common_unselected
      )
    )
    return Result.successUnit()
  }
}
