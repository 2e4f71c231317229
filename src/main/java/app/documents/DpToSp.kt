package app.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * [dp] as a font size in sp with the current density and font scale, so text sized this way keeps
 * the same physical size whatever the user's font scale.
 */
@Composable
@ReadOnlyComposable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
