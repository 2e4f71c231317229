package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import app.model.IconFont

/**
 * The font families used by the themed composables.
 */
public data class NowFonts(
  val robotoRegular: FontFamily = FontFamily(Font(
      resId = IconFont.NOW_ANDROID_ROBOTO_400,
      loadingStrategy = FontLoadingStrategy.Async
  )),
  val robotoMedium: FontFamily = FontFamily(Font(
      resId = IconFont.NOW_ANDROID_ROBOTO_500,
      loadingStrategy = FontLoadingStrategy.Async
  )),
  val nowMobileIcons: FontFamily = FontFamily(Font(
      resId = IconFont.NOW_ANDROID_ICONS,
      loadingStrategy = FontLoadingStrategy.Async
  ))
)
