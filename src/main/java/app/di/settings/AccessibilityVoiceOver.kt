package app.di.settings

import app.binding2.NavigationMenuBinding
import app.binding2.RadioItemBinding4
import binding.SettingsThemeBinding

/**
 * Interface for handling accessibility in the settings screens (settings menu and theme picker).
 */
interface AccessibilityVoiceOver {
  /**
   * Apply accessibility to the settings navigation menu to support Talkback users
   * @return Result<Unit> representing success or failure of setting up the information
   */
  fun setup(binding: NavigationMenuBinding): Result<Unit>

  /**
   * Apply accessibility to the theme picker screen
   * @return Result<Unit> representing success or failure of setting up the information
   */
  fun attach(binding: SettingsThemeBinding): Result<Unit>

  /**
   * Apply standard accessibility to a theme variant row
   * @return Result<Unit> representing success or failure of setting up the information
   */
  fun setupVariantAccessibility(binding: RadioItemBinding4): Result<Unit>
}
