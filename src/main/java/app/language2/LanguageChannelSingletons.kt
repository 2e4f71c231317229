/*
 * Keeps two composable lambdas as singleton values, so every caller reads the same lambda
 * instance. Each lambda delegates to the Content function of its own private object.
 */
package app.language2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.theme.color
import com.zennetec.mobilesky.R
import com.zennetec.nowviews.composeTextView as Text

@Suppress("Unused", "FunctionName")
internal object LanguageChannelSingletons {
  val preferencesContent: @Composable () -> Unit =
    {
      LanguageChannelPreferencesLambda.Content()
    }
  /**
   * Runs with a RowScope receiver and passes it on as a plain argument, because Content is an
   * ordinary member function and not a RowScope extension.
   */
  val okayButtonContent: @Composable RowScope.() -> Unit =
    {
      LanguageChannelButtonLambda.Content(this)
    }

  private object LanguageChannelPreferencesLambda {
    @Composable
    fun Content() {
    }
  }

  private object LanguageChannelButtonLambda {
    @Composable
    fun Content(rowScope: RowScope) {
      // Upper-cases the localized okay label and colors it with the theme's positive button text
      // color.
      Text(
        stringResource(R.string.settings_okay_feedback_button).uppercase(),
        textColor = color { it.positiveButtonTextColor }.toArgb(),
      )
    }
  }
}
