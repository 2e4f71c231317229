package app.language2

import android.view.View
import android.widget.Button
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding2.NavigationMenuBinding
import app.binding2.ProgressListBinding2
import app.binding2.RadioItemBinding4
import com.zennetec.lang.R
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.AccessibilityUtils.setAccessibilityNodeInfo
import app.result.successUnit

/**
 * Helper class for handling accessibility in the Language picker UI
 */
class LanguageAccessibilityHelper : LanguageAccessibilityVoiceOver {

  /**
   * Apply accessibility to the current language layout
   * @return Result<Unit> representing success or failure of setting up the information
   */
  override fun setupCurrentLanguage(binding: ProgressListBinding2): Result<Unit> {
    // The current-language row gets the same treatment as a variant row.
    setupVariantAccessibility(binding.toolbarBinding)
    return Result.successUnit()
  }

  /**
   * Apply standard accessibility to the the variant layouts
   * @return Result<Unit> representing success or failure of setting up the information
   */
  override fun setupVariantAccessibility(binding: RadioItemBinding4): Result<Unit> {
    // Drops any focus still held by a reused row before it is described again.
    binding.root.performAccessibilityAction(
      AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
      null,
    )
    // The radio button is hidden from accessibility so the row is announced as one element.
    binding.radioButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    // Prepared before the context check, so this runs even when the early return below is taken.
    AccessibilityUtils.prepareView(binding.root)

    // Without a context or resources, the strings below cannot be loaded. This still counts as
    // success, but the row gets no description or state.
    if (binding.root.context == null || binding.root.context.resources == null) {
      return Result.successUnit()
    }

    binding.root.contentDescription = binding.titleText.text

    // The node info is built each time it is requested, so the state follows the current isChecked
    // value.
    binding.root.setAccessibilityNodeInfo {
      describeSelectionState(binding, this)
    }
    return Result.successUnit()
  }

  /***
   * Apply accessibility to the top navigation to support Talkback users
   * @return Result<Unit> representing success or failure of setting up the information
   */
  override fun setupAccessibility(binding: NavigationMenuBinding): Result<Unit> {
    if (binding.root.context == null)
      // A missing context is the only case that reports failure.
      return Result.failure(Throwable("Missing Context, cannot setup accessibility"))

    return Result.successUnit()
  }

  private fun describeSelectionState(
    binding: RadioItemBinding4,
    info: AccessibilityNodeInfoCompat,
  ) {
    // The role is the plain class name "Button", so it is announced like a button.
    info.roleDescription = Button::class.simpleName
    if (binding.radioButton.isChecked) {
      info.stateDescription = binding.root.resources.getString(R.string.common_selected)
      // A selected row has no click action. An unselected row offers one, labelled with the select
      // string.
      info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
    } else {
      info.stateDescription = binding.root.resources.getString(R.string.common_unselected)
      info.addAction(
        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
          AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id,
          binding.root.resources.getString(R.string.common_select),
        )
      )
    }
  }
}
