package app.language2

import app.binding2.NavigationMenuBinding
import app.binding2.ProgressListBinding2
import app.binding2.RadioItemBinding4

/**
 * Interface for handling accessibility in the Language picker UI
 */
interface LanguageAccessibilityVoiceOver {
  /**
   * Apply accessibility to the current language layout
   * @return Result<Unit> representing success or failure of setting up the information
   */
  fun setupCurrentLanguage(binding: ProgressListBinding2): Result<Unit>

  /**
   * Apply standard accessibility to the the variant layouts
   * @return Result<Unit> representing success or failure of setting up the information
   */
  fun setupVariantAccessibility(binding: RadioItemBinding4): Result<Unit>

  /***
   * Apply accessibility to the top navigation to support Talkback users
   * @return Result<Unit> representing success or failure of setting up the information
   */
  fun setupAccessibility(binding: NavigationMenuBinding): Result<Unit>
}
