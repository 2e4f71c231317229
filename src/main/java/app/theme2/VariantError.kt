/*
 * Failures fetchVariant reports: no environment URL, or no cached variant.
 */
package app.theme2

internal sealed class VariantError : Throwable() {
  object NoEnvironment : VariantError()
  object NotFound: VariantError()
}
