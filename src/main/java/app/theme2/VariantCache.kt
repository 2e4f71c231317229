/*
 * Stores and loads a parcel-wrapped Variant in AsyncParcelCache under a key derived from the
 * current environment URL, which is read from the provider on each call. fetchVariant reports a
 * missing or empty URL as NoEnvironment and a cache miss as NotFound.
 */
package app.theme2

import com.zennetec.mobilesky.utils.AsyncParcelCache
import com.zennetec.sdk.rest.models.theme.Variant
import com.zennetec.sdk.utils.HashUtils
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.parceler.Parcels

public class VariantCache @Inject constructor(
  private val environmentUrlProvider: Provider<String?>,
  private val hashUtils: HashUtils,
  private val parcelBox: AsyncParcelCache
) {

  public fun saveEnvironment(environmentUrl: String) {
    // Evicts the variant cached for the given URL; an empty URL evicts nothing.
    parcelBox.evict(environmentUrl.toVariantCacheKey() ?: return)
  }

  public fun fetchVariant(): Result<Variant> {
    val key = environmentUrlProvider.get()?.toVariantCacheKey()
      ?: return Result.failure(VariantError.NoEnvironment)
    return when (val variant = parcelBox.get(key)) {
      null -> Result.failure(VariantError.NotFound)
      else -> Result.success(Parcels.unwrap<Variant>(variant))
    }
  }

  public fun saveVariant(variant: Variant): Boolean {
    val key = environmentUrlProvider.get()?.toVariantCacheKey()
      ?: return false
    val parcel = Parcels.wrap<Variant>(variant)

    if (parcel != null) {
      parcelBox.put(key, parcel)
      return true
    }
    return false
  }


  /**
   * Key is "variant_" plus the URL-safe Base64 SHA-256 of the lowercased URL, so URLs differing
   * only in case share an entry.
   */
  private fun String.toVariantCacheKey(): String? {
    return if (isNotEmpty()) "variant_${hashUtils.sha256Base64UrlSafe(lowercase(Locale.ROOT))}" else null
  }

  public companion object
}
