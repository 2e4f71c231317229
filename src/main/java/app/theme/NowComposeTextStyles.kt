package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The plain body style of the current [Typography2], for single-line labels and buttons. */
@Composable
fun NowComposeTheme.createDefaultTextStyle(): TextStyle = textStyle.body

/** The style of the rows of a dropdown menu: the regular 14sp subhead of the current [Typography2]. */
@Composable
fun NowComposeTheme.createMenuItemTextStyle(): TextStyle = textStyle.subheadTwo
