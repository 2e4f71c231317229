/*
 * Pairs the two visibility flags that SingleScanViewState derives.
 */
package app.scan.di

data class ViewExpansions(
    val isQRCameraShown: Boolean?,
    val isCameraToggleShown: Boolean?
)
