/*
 * Describes one Gson-read, parcelable language entry and turns its id into display names through
 * java.util.Locale. getSortString and topText both rely on localeFromId; when Locale has no name
 * for an id, both fall back to label.
 */
package com.zennetec.sdk.rest.models.language

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Locale

@kotlinx.parcelize.Parcelize
public data class InstanceLanguageModel(
  @SerializedName("label")
  public val label: String? = null,
  @SerializedName("id")
  public val id: String? = null,
) : Parcelable {
  public data class InstanceLanguageSortStringResult(
    val languageText: String,
    val countryText: String,
  )

  public fun getSortString(currentLanguage: InstanceLanguageModel): InstanceLanguageSortStringResult {
    val defaultResult = InstanceLanguageSortStringResult(label ?: "", "")
    /**
     * Without either id no locale can be built, so the label is returned with an empty country.
     */
    val currentId = currentLanguage.id ?: return defaultResult
    val locale = localeFromId(currentId)
    val ownId = id ?: return defaultResult
    // Instance-specific language codes mapped to standard locale tags
    val parsedId = when (ownId.trim().lowercase()) {
      "fq" -> Locale.CANADA_FRENCH.toLanguageTag()
      "pb" -> "pt-BR"
      "zt" -> Locale.TRADITIONAL_CHINESE.toLanguageTag()
      else -> ownId
    }
    val baseLocale = Locale.forLanguageTag(parsedId)
    val languageText = baseLocale.getDisplayLanguage(locale)
    val countryText = baseLocale.getDisplayCountry(locale)
    /**
     * getDisplayLanguage echoes the code when it knows no name, e.g. an unknown "xx", so the label
     * is used instead.
     */
    if (languageText == parsedId) {
      return defaultResult
    }
    return InstanceLanguageSortStringResult(languageText.getTitleCasedString(locale), countryText)
  }

  /**
   * Special codes come back in underscore form such as pt_BR, which localeFromId splits into
   * language and country.
   */
  public fun getSpecialCaseId(): String? =
    when (id?.trim()?.lowercase()) {
      "fq" -> Locale.CANADA_FRENCH.toString()
      "pb" -> "pt_BR"
      "zt" -> Locale.TRADITIONAL_CHINESE.toString()
      else -> id
    }

  public val topText: String
    get() =
      localeFromId().getDisplayLanguage(localeFromId()).let {
        if (it == id) label ?: "" else it.getTitleCasedString(localeFromId())
      }

  public fun localeFromId(id: String? = this.id): Locale = id?.let {
    if (it.contains("_")) {
      // contains("_") guarantees index 1 exists, and with limit 3 any third part is ignored.
      val languageCountry = it.split("_", limit = 3)
      Locale(languageCountry[0], languageCountry[1])
    } else Locale(it)
  } ?: Locale("")
}
