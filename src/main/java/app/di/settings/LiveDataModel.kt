package app.di.settings

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding2.RadioItemBinding4
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.theme.Variant

/**
 * Binds a theme variant row: the variant name, a radio button checked for the active variant and
 * the row tap that selects the variant.
 */
class LiveDataModel(
  private val themeColorsLiveData: LiveData<ThemeColors>,
  private val settingsAccessibilityVoiceOver: AccessibilityVoiceOver,
) {

  fun bind(
    binding: RadioItemBinding4,
    item: Variant,
    lifecycleOwner: LifecycleOwner,
    variantSelectedListener: (Variant) -> Unit,
  ) {
    binding.setItemLive(themeColorsLiveData)
    binding.lifecycleOwner = lifecycleOwner
    binding.titleText.text = item.name
    binding.subtitleText.visibility = View.GONE
    binding.radioButton.isChecked = item.isActive
    // The whole row takes the tap, so the radio button is not clickable and cannot consume it.
    binding.radioButton.isClickable = false
    binding.root.setOnClickListener { variantSelectedListener(item) }

    settingsAccessibilityVoiceOver.setupVariantAccessibility(binding)
  }
}
