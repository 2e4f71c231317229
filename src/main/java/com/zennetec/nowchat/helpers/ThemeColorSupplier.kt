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
import snackbar.DynamicMenuHandler

@NowChatScope
class ThemeColorSupplier internal constructor(
  private val brandingSettingsProvider: Provider<BrandingSettings>,
  stringProvider: StringProviderImpl,
  context: Context
) : NowChatThemeColors {
  private val defaultValues = DefaultColorsAndStrings(context, stringProvider)

  /**
   * Starts with the defaults so collectors always have a full set of colors before any theme is
   * assigned.
   */
  private val _themeColorsStateFlow: MutableStateFlow<NowChatThemeColors> = MutableStateFlow(defaultValues)
  val themeColorsStateFlow: StateFlow<NowChatThemeColors> = _themeColorsStateFlow
  /**
   * Assigning here pushes the new theme to every collector of themeColorsStateFlow.
   */
  var themeColors: NowChatThemeColors
    get() = _themeColorsStateFlow.value
    set(value) {
      _themeColorsStateFlow.value = value
    }

  // Loaded once on the io scheduler; falls back to default settings when none are available
  private val brandSettings: BrandingSettings by lazy {
    // blockingGet makes the first reader of brandSettings wait on the calling thread until the io
    // scheduler returns the settings.
    Single.fromCallable {
      val settings = brandingSettingsProvider.get()
      if (settings == null) {
        NowChatLog.e("THEMING: "+"Unable to get branding settings, will resort to using defaults")
      }
      // A null from the provider becomes an empty BrandingSettings, so every support and header
      // getter falls through to defaultValues.
      settings ?: BrandingSettings()
    }.subscribeOn(Schedulers.io())
      .blockingGet()
  }

  /**
   * Empty strings count as absent, so "" from the theme or settings also selects the default; for
   * example "" becomes null and then the default is used.
   */
  private fun String?.getIfNotEmpty(): String? = if (this?.isNotEmpty() == true) this else null

  override fun getAlertCritical0(): String =
    themeColors.alertCritical0.getIfNotEmpty() ?: defaultValues.alertCritical0
  override fun getAlertCritical3(): String =
    themeColors.alertCritical3.getIfNotEmpty() ?: defaultValues.alertCritical3
  /**
   * Several UI colors reuse a theme token, for example background color from backgroundPrimary and
   * header color from brand, with separate defaults for each.
   */
  fun getBackgroundColor(): String =
    themeColors.backgroundPrimary.getIfNotEmpty() ?: defaultValues.backgroundColor
  override fun getBackgroundPrimary(): String =
    themeColors.backgroundPrimary.getIfNotEmpty() ?: defaultValues.backgroundPrimary
  override fun getBackgroundPrimaryActionable(): String =
    themeColors.backgroundPrimaryActionable.getIfNotEmpty() ?: defaultValues.backgroundPrimaryActionable
  override fun getBackgroundSecondary(): String =
    themeColors.backgroundSecondary.getIfNotEmpty() ?: defaultValues.backgroundSecondary
  override fun getBackgroundSecondaryActionable(): String =
    themeColors.backgroundSecondaryActionable.getIfNotEmpty() ?: defaultValues.backgroundSecondaryActionable
  override fun getBackgroundTertiary(): String =
    themeColors.backgroundTertiary.getIfNotEmpty() ?: defaultValues.backgroundTertiary
  override fun getBorderTertiary(): String = themeColors.borderTertiary.getIfNotEmpty() ?: defaultValues.borderTertiary
  fun getBotBubbleFontColor(): String? = themeColors.textPrimary.getIfNotEmpty() ?: defaultValues.botBubbleFontColor
  override fun getBrand(): String = themeColors.brand.getIfNotEmpty() ?: defaultValues.brand
  override fun getBrandBackground(): String =
    themeColors.brandBackground.getIfNotEmpty() ?: defaultValues.brandBackground
  fun getButtonBackgroundColor(): String = themeColors.primary.getIfNotEmpty() ?: defaultValues.buttonBackgroundColor
  /**
   * These getters read only defaultValues and may return null when the default is empty, since no
   * theme value overrides them.
   */
  fun getButtonDisabledLinkColor(): String? = defaultValues.buttonDisabledLinkColor.getIfNotEmpty()
  override fun getDestructive(): String = themeColors.destructive.getIfNotEmpty() ?: defaultValues.destructive
  fun getHeaderBackgroundColor(): String = themeColors.brand.getIfNotEmpty() ?: defaultValues.headerBackgroundColor
  fun getHeaderFontColor(): String? = defaultValues.headerFontColor.getIfNotEmpty()
  /**
   * Header and support text come from brandSettings rather than themeColors, so reading any of
   * them triggers the blocking load.
   */
  fun getHeaderLabel(): String = brandSettings.headerLabel.getIfNotEmpty() ?: defaultValues.headerLabel
  fun getInputBackgroundColor(): String = themeColors.backgroundSecondary.getIfNotEmpty() ?: defaultValues.inputBackgroundColor
  override fun getLinkPrimary(): String = themeColors.linkPrimary.getIfNotEmpty() ?: defaultValues.linkPrimary
  override fun getLinkSecondary(): String = themeColors.linkSecondary.getIfNotEmpty() ?: defaultValues.linkSecondary
  fun getLoadingAnimationColor(): String = themeColors.brand.getIfNotEmpty() ?: defaultValues.loadingAnimationColor
  fun getNetworkBannerColor(): String? = defaultValues.networkBannerColor.getIfNotEmpty()
  override fun getNotification(): String = themeColors.notification.getIfNotEmpty() ?: defaultValues.notification
  override fun getPrimary(): String = themeColors.primary.getIfNotEmpty() ?: defaultValues.primary
  override fun getScreenHeaderText(): String = themeColors.screenHeaderText.getIfNotEmpty() ?: defaultValues.screenHeaderText
  override fun getSecondary(): String = themeColors.secondary.getIfNotEmpty() ?: defaultValues.secondary
  fun getSeparatorColor(): String = themeColors.separatorTertiary.getIfNotEmpty() ?: defaultValues.separatorColor
  override fun getSeparatorTertiary(): String = themeColors.separatorTertiary.getIfNotEmpty() ?: defaultValues.separatorTertiary
  fun getSeparatorTertiaryColor(): String = themeColors.separatorTertiary.getIfNotEmpty() ?: defaultValues.separatorTertiary
  override fun getShadow(): String = themeColors.shadow.getIfNotEmpty() ?: defaultValues.shadow
  /**
   * Each call builds a new handler that delegates to this supplier, so it reflects the theme
   * current at each call rather than a copy.
   */
  fun getSnackbarColorProvider() = object : DynamicMenuHandler() {
    override fun getAlertCritical0(): String = this@ThemeColorSupplier.getAlertCritical0()
    override fun getAlertCritical3(): String = this@ThemeColorSupplier.getAlertCritical3()
    override fun getTextPrimary(): String = this@ThemeColorSupplier.getTextPrimary()
  }
  fun getSupportEmail(): String = brandSettings.supportEmail.getIfNotEmpty() ?: defaultValues.supportEmail
  fun getSupportEmailLabel(): String = brandSettings.supportEmailLabel.getIfNotEmpty() ?: defaultValues.supportEmailLabel
  fun getSupportHours(): String = brandSettings.supportHours.getIfNotEmpty() ?: defaultValues.supportHours
  fun getSupportHoursLabel(): String = brandSettings.supportHoursLabel.getIfNotEmpty() ?: defaultValues.supportHoursLabel
  fun getSupportPhone(): String = brandSettings.supportPhone.getIfNotEmpty() ?: defaultValues.supportPhone

  fun getSupportPhoneLabel(): String = brandSettings.supportPhoneLabel.getIfNotEmpty() ?: defaultValues.supportPhoneLabel

  fun getSystemMessageColor(): String? = defaultValues.systemMessageColor.getIfNotEmpty()
  override fun getTextActionable(): String = themeColors.textActionable.getIfNotEmpty() ?: defaultValues.textActionable
  override fun getTextPrimary(): String = themeColors.textPrimary.getIfNotEmpty() ?: defaultValues.textPrimary
  override fun getTextSecondary(): String = themeColors.textSecondary.getIfNotEmpty() ?: defaultValues.textSecondary
  override fun getTextTertiary(): String = themeColors.textTertiary.getIfNotEmpty() ?: defaultValues.textTertiary
  fun getTimeStampColor(): String = themeColors.textTertiary.getIfNotEmpty() ?:  defaultValues.timestampColor
}
