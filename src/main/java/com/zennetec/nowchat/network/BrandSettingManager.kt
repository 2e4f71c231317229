/*
 * Supplies branding labels and support contact details, each taken from BrandingSettings when
 * non-empty and otherwise from the defaults. The settings are fetched once, on first property
 * access, by blocking the caller on a Single run on the io scheduler. A null result is logged and
 * replaced by a default-constructed BrandingSettings.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Provider

@NowChatScope
class BrandSettingManager @Inject constructor(
  private val brandingSettingsProvider: Provider<BrandingSettings>,
  private val defaultValues: DefaultColorsAndStrings
) {

  /**
   * Computed once, so later reads reuse this object even if the provider would return a different
   * one.
   */
  private val brandSettings by lazy {
    Single.fromCallable {
      brandingSettingsProvider.get().also {
        if (it == null) NowChatLog.e("BrandSettingManager}: Unable to get branding settings, will resort to using defaults")
      } ?: BrandingSettings()
    }
      .subscribeOn(Schedulers.io())
      .blockingGet()
  }

  /**
   * Maps both null and empty text to null, so the elvis in each getter picks the default, while
   * whitespace-only text is kept.
   */
  private fun getIfNotEmpty(value: String?) =
    if (value.isNullOrEmpty()) null else value

  val headerLabel: String
    get() = getIfNotEmpty(brandSettings.headerLabel) ?: defaultValues.headerLabel

  val supportPhoneLabel: String
    get() = getIfNotEmpty(brandSettings.supportPhoneLabel) ?: defaultValues.supportPhoneLabel

  val supportPhone: String
    get() = getIfNotEmpty(brandSettings.supportPhone) ?: defaultValues.supportPhone

  val supportHoursLabel: String
    get() = getIfNotEmpty(brandSettings.supportHoursLabel) ?: defaultValues.supportHoursLabel

  val supportHours: String
    get() = getIfNotEmpty(brandSettings.supportHours) ?: defaultValues.supportHours

  val supportEmailLabel: String
    get() = getIfNotEmpty(brandSettings.supportEmailLabel) ?: defaultValues.supportEmailLabel

  val supportEmail: String
    get() = getIfNotEmpty(brandSettings.supportEmail) ?: defaultValues.supportEmail

  companion object {
    const val TAG = "BrandSettingManager"
  }
}
