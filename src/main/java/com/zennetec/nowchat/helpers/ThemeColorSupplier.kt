/*
 * Resolves theme colors and branding text for the chat UI by combining a current theme, held in a
 * state flow, with defaults built from the context. Each token getter reads the current theme's
 * value and falls back to the matching default when that value is null or empty, so assigning
 * themeColors changes later reads with no other setup. Branding labels and support contact text
 * instead come from branding settings that are loaded lazily, once, on first use. Some getters
 * read only the defaults, and several map a theme token to a differently named default.
 */
package com.zennetec.nowchat.helpers

import android.content.Context
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.DefaultColorsAndStrings
import com.zennetec.nowchat.providers.StringProviderImpl
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.snackbar2.AlertLabels

@NowChatScope
class ThemeColorSupplier internal constructor(
  private val brandingSettingsProvider: Provider<BrandingSettings>,
  stringProvider: StringProviderImpl,
  context: Context
) : NowChatThemeColors {
  /**
   * Built once and used twice: as the initial theme and as the fallback source for every getter
   * below.
   */
  private val defaultValues = DefaultColorsAndStrings(context)

  /**
   * Starts as the defaults, so until a theme is assigned the theme lookups and their fallbacks
   * read the same object.
   */
  private val _themeColorsStateFlow: MutableStateFlow<NowChatThemeColors> = MutableStateFlow(defaultValues)
  /**
   * Read-only view for collectors. Being a StateFlow, assigning a theme equal to the current one
   * emits nothing.
   */
  val themeColorsStateFlow: StateFlow<NowChatThemeColors> = _themeColorsStateFlow
  /**
   * Reads and writes go straight to the state flow, so each getter that reads themeColors reflects
   * the latest assignment on its next call.
   */
  var themeColors: NowChatThemeColors
    get() = _themeColorsStateFlow.value
    set(value) {
      _themeColorsStateFlow.value = value
    }

  // Loaded once on the io scheduler; falls back to default settings when none are available
  private val brandSettings: BrandingSettings by lazy {
    // blockingGet moves the provider lookup onto the io scheduler but still blocks the calling
    // thread until it finishes, so the first branding getter call waits for it.
    Single.fromCallable {
      val settings = brandingSettingsProvider.get()
      if (settings == null) {
        NowChatLog.e("THEMING: "+"Unable to get branding settings, will resort to using defaults")
      }
      // A null from the provider becomes a freshly constructed BrandingSettings, so the getters
      // never see null settings, and any null or empty field falls back to defaultValues.
      settings ?: BrandingSettings()
    }.subscribeOn(Schedulers.io())
      .blockingGet()
  }

  /**
   * Treats null and "" alike, so "" gives null and "x" gives "x". The elvis after each call
   * therefore picks the default in both cases. Whitespace-only strings count as non-empty and are
   * kept.
   */
  private fun String?.getIfNotEmpty(): String? = if (this?.isNotEmpty() == true) this else null

  /**
   * Pattern for each token getter: use the theme's value if it is non-empty, else use the default
   * as is. The default is not filtered, so an empty default comes back as "".
   */
  override val alertCritical0: String get() =
    themeColors.alertCritical0.getIfNotEmpty() ?: defaultValues.alertCritical0
  override val alertCritical3: String get() =
    themeColors.alertCritical3.getIfNotEmpty() ?: defaultValues.alertCritical3
  /**
   * Reads the theme's backgroundPrimary but falls back to the default backgroundColor. While the
   * theme is still the defaults, a non-empty default backgroundPrimary wins over backgroundColor.
   */
  fun getBackgroundColor(): String =
    themeColors.backgroundPrimary.getIfNotEmpty() ?: defaultValues.backgroundColor
  override val backgroundPrimary: String get() =
    themeColors.backgroundPrimary.getIfNotEmpty() ?: defaultValues.backgroundPrimary
  override val backgroundPrimaryActionable: String get() =
    themeColors.backgroundPrimaryActionable.getIfNotEmpty() ?: defaultValues.backgroundPrimaryActionable
  override val backgroundSecondary: String get() =
    themeColors.backgroundSecondary.getIfNotEmpty() ?: defaultValues.backgroundSecondary
  override val backgroundSecondaryActionable: String get() =
    themeColors.backgroundSecondaryActionable.getIfNotEmpty() ?: defaultValues.backgroundSecondaryActionable
  override val backgroundTertiary: String get() =
    themeColors.backgroundTertiary.getIfNotEmpty() ?: defaultValues.backgroundTertiary
  override val borderTertiary: String get() = themeColors.borderTertiary.getIfNotEmpty() ?: defaultValues.borderTertiary
  /**
   * Bot bubble text takes the theme's textPrimary, with botBubbleFontColor as the fallback.
   */
  fun getBotBubbleFontColor(): String? = themeColors.textPrimary.getIfNotEmpty() ?: defaultValues.botBubbleFontColor
  override val brand: String get() = themeColors.brand.getIfNotEmpty() ?: defaultValues.brand
  override val brandBackground: String get() =
    themeColors.brandBackground.getIfNotEmpty() ?: defaultValues.brandBackground
  /**
   * Buttons follow the theme's primary token, with buttonBackgroundColor as the fallback.
   */
  fun getButtonBackgroundColor(): String = themeColors.primary.getIfNotEmpty() ?: defaultValues.buttonBackgroundColor
  /**
   * Ignores the theme and consults only the default. An empty default yields null rather than "".
   */
  fun getButtonDisabledLinkColor(): String? = defaultValues.buttonDisabledLinkColor.getIfNotEmpty()
  override val destructive: String get() = themeColors.destructive.getIfNotEmpty() ?: defaultValues.destructive
  /**
   * Header background follows the brand token, as the loading animation color does.
   */
  fun getHeaderBackgroundColor(): String = themeColors.brand.getIfNotEmpty() ?: defaultValues.headerBackgroundColor
  /**
   * Default-only, like the disabled link color: an empty value becomes null.
   */
  fun getHeaderFontColor(): String? = defaultValues.headerFontColor.getIfNotEmpty()
  /**
   * Branding getters read brandSettings, so the first of them to be called triggers the blocking
   * load.
   */
  fun getHeaderLabel(): String = brandSettings.headerLabel.getIfNotEmpty() ?: defaultValues.headerLabel
  /**
   * Input fields follow the theme's backgroundSecondary, with inputBackgroundColor as the
   * fallback.
   */
  fun getInputBackgroundColor(): String = themeColors.backgroundSecondary.getIfNotEmpty() ?: defaultValues.inputBackgroundColor
  override val linkPrimary: String get() = themeColors.linkPrimary.getIfNotEmpty() ?: defaultValues.linkPrimary
  override val linkSecondary: String get() = themeColors.linkSecondary.getIfNotEmpty() ?: defaultValues.linkSecondary
  fun getLoadingAnimationColor(): String = themeColors.brand.getIfNotEmpty() ?: defaultValues.loadingAnimationColor
  /**
   * Default-only: an empty banner color becomes null.
   */
  fun getNetworkBannerColor(): String? = defaultValues.networkBannerColor.getIfNotEmpty()
  override val notification: String get() = themeColors.notification.getIfNotEmpty() ?: defaultValues.notification
  override val primary: String get() = themeColors.primary.getIfNotEmpty() ?: defaultValues.primary
  override val screenHeaderText: String get() = themeColors.screenHeaderText.getIfNotEmpty() ?: defaultValues.screenHeaderText
  override val secondary: String get() = themeColors.secondary.getIfNotEmpty() ?: defaultValues.secondary
  /**
   * Same theme token as separatorTertiary but a different fallback, separatorColor, so the two
   * getters can differ only when the theme lacks that token.
   */
  fun getSeparatorColor(): String = themeColors.separatorTertiary.getIfNotEmpty() ?: defaultValues.separatorColor
  override val separatorTertiary: String get() = themeColors.separatorTertiary.getIfNotEmpty() ?: defaultValues.separatorTertiary
  /**
   * Gives the same result as the separatorTertiary property.
   */
  fun getSeparatorTertiaryColor(): String = themeColors.separatorTertiary.getIfNotEmpty() ?: defaultValues.separatorTertiary
  override val shadow: String get() = themeColors.shadow.getIfNotEmpty() ?: defaultValues.shadow
  /**
   * Returns a new adapter on each call. Its getters delegate back to this supplier, so they follow
   * later theme changes instead of capturing the current values.
   */
  fun getSnackbarColorProvider() = object : AlertLabels {
    override val alertCritical0: String get() = this@ThemeColorSupplier.alertCritical0
    override val alertCritical3: String get() = this@ThemeColorSupplier.alertCritical3
    override val textPrimary: String get() = this@ThemeColorSupplier.textPrimary
  }
  /**
   * Support contact getters use the branding settings value if it is non-empty, else the default
   * text.
   */
  fun getSupportEmail(): String = brandSettings.supportEmail.getIfNotEmpty() ?: defaultValues.supportEmail
  fun getSupportEmailLabel(): String = brandSettings.supportEmailLabel.getIfNotEmpty() ?: defaultValues.supportEmailLabel
  fun getSupportHours(): String = brandSettings.supportHours.getIfNotEmpty() ?: defaultValues.supportHours
  fun getSupportHoursLabel(): String = brandSettings.supportHoursLabel.getIfNotEmpty() ?: defaultValues.supportHoursLabel
  fun getSupportPhone(): String = brandSettings.supportPhone.getIfNotEmpty() ?: defaultValues.supportPhone

  fun getSupportPhoneLabel(): String = brandSettings.supportPhoneLabel.getIfNotEmpty() ?: defaultValues.supportPhoneLabel

  /**
   * Default-only: an empty system message color becomes null.
   */
  fun getSystemMessageColor(): String? = defaultValues.systemMessageColor.getIfNotEmpty()
  override val textActionable: String get() = themeColors.textActionable.getIfNotEmpty() ?: defaultValues.textActionable
  override val textPrimary: String get() = themeColors.textPrimary.getIfNotEmpty() ?: defaultValues.textPrimary
  override val textSecondary: String get() = themeColors.textSecondary.getIfNotEmpty() ?: defaultValues.textSecondary
  override val textTertiary: String get() = themeColors.textTertiary.getIfNotEmpty() ?: defaultValues.textTertiary
  /**
   * Timestamps follow the theme's textTertiary, with timestampColor as the fallback.
   */
  fun getTimeStampColor(): String = themeColors.textTertiary.getIfNotEmpty() ?:  defaultValues.timestampColor
  // The remaining theme tokens: the theme's value, else the default.
  override val navigation: String? get() = themeColors.navigation.getIfNotEmpty() ?: defaultValues.navigation
  override val alertInfoZero: String? get() = themeColors.alertInfoZero.getIfNotEmpty() ?: defaultValues.alertInfoZero
  override val highlightBlue: String? get() = themeColors.highlightBlue.getIfNotEmpty() ?: defaultValues.highlightBlue
  override val highlightGray: String? get() = themeColors.highlightGray.getIfNotEmpty() ?: defaultValues.highlightGray
  override val primaryOne: String? get() = themeColors.primaryOne.getIfNotEmpty() ?: defaultValues.primaryOne
  override val backgroundTertiaryActionable: String? get() = themeColors.backgroundTertiaryActionable.getIfNotEmpty() ?: defaultValues.backgroundTertiaryActionable
  override val mandatory: String? get() = themeColors.mandatory.getIfNotEmpty() ?: defaultValues.mandatory
  override val separatorSecondary: String? get() = themeColors.separatorSecondary.getIfNotEmpty() ?: defaultValues.separatorSecondary
  override val alertCritical2: String? get() = themeColors.alertCritical2.getIfNotEmpty() ?: defaultValues.alertCritical2
  override val alertCritical4: String? get() = themeColors.alertCritical4.getIfNotEmpty() ?: defaultValues.alertCritical4
  override val alertInfoTwo: String? get() = themeColors.alertInfoTwo.getIfNotEmpty() ?: defaultValues.alertInfoTwo
  override val alertModerate3: String? get() = themeColors.alertModerate3.getIfNotEmpty() ?: defaultValues.alertModerate3
}
