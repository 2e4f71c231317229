/*
 * Draws a full-width top bar with a navigation icon button followed by a title that accessibility
 * services treat as a heading. The navigation kind only picks the icon and its spoken label, and
 * the caller's callback runs on every tap. Colors come from two private functions, passed by
 * reference to color, that each read one field of ThemeColors.
 */
package app.search.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import app.model.ThemeColors
import app.theme.color
import app.theme.LocalTextStyle

import com.zennetec.lang.R

@Composable
fun SharedTopBar(
    title: String,
    navigationType: NavigationAction = NavigationAction.BACK,
    onNavigationClick: () -> Unit
) {
    // This when is used as an expression, so it must cover every NavigationAction value, and
    // adding a value means adding a branch here.
    val (navigationIcon, navigationContentDescription) = when (navigationType) {
        NavigationAction.CLOSE ->
            Pair(
                Icons.Default.Close,
                stringResource(R.string.common_action_close)
            )
        NavigationAction.BACK ->
            Pair(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(R.string.common_back_button)
            )
    }
    // Elevation zero keeps the bar flat with no shadow, and the row inside is fixed at 56 dp high.
    Surface(modifier = Modifier.fillMaxWidth(),
        color = color(::surfaceColor),
        elevation = 0.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CLOSE and BACK run the same callback, so the caller decides what each one does.
            IconButton(onClick = onNavigationClick) {
                Icon(
                    imageVector = navigationIcon,
                    contentDescription = navigationContentDescription,
                    tint = color(::headerTextColor)
                )
            }
            Text(text = title,
                modifier = Modifier.semantics {
                                    // Marking the title as a heading lets screen reader users jump
                                    // straight to it.
                                    heading()
                                },
                color = color(::headerTextColor),
                style = LocalTextStyle.current.titleTwo
            )
        }
    }
}

/**
 * The bar's background uses the theme's status bar color.
 */
private fun surfaceColor(colors: ThemeColors) = colors.statusBarColor

/**
 * The icon tint and the title text both use this color.
 */
private fun headerTextColor(colors: ThemeColors) = colors.screenHeaderTextColor
