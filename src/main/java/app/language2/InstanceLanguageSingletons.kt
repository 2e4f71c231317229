/*
 * Holds one composable lambda, created once, that delegates to a private object's Content
 * function.
 */
package app.language2

import androidx.compose.runtime.Composable

internal object InstanceLanguageSingletons {

  val instanceLanguageContent: @Composable () -> Unit =
    {
      InstanceLanguageLambda.Content()
    }

  private object InstanceLanguageLambda {
    @Composable
    fun Content() {
    }
  }
}
