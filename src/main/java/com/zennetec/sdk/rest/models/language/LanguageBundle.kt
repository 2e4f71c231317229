package com.zennetec.sdk.rest.models.language

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents a bundle of localized strings and text direction.
 */
@kotlinx.parcelize.Parcelize
public data class LanguageBundle(
  @SerializedName("Language", alternate = ["language"])
  val language: String? = null,
  @SerializedName("TextDirection") val textDirection: String? = null,
  @SerializedName("Strings", alternate = ["strings"])
  val strings: Map<String, String>? = null,
) : Parcelable
