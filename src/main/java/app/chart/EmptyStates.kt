/*
 * These composables draw chart placeholders that end with a localized tap-to-view caption. Every
 * element clears its semantics, so none of the placeholder text reaches accessibility services.
 * DefaultEmptyState shows only the caption. InformationalEmptyState shows a message above the
 * caption inside a fixed-height rounded box.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.theme.NowComposeTheme
import theme.color
import com.zennetec.mobilesky.R
import com.zennetec.sdk.utils.ViewUtils

/**
 * Shows only the tap-to-view caption, aligned to the top start of a row.
 */
@Composable
internal fun DefaultEmptyState() {
    Row(
        modifier = Modifier
            .clearAndSetSemantics {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TapToViewText()
    }
}

/**
 * Expects heightPixels in pixels; the box has a fixed height, so a long message can be clipped by
 * the caption below it.
 */
@Composable
internal fun InformationalEmptyState(text: String, heightPixels: Int) {
    Column(
        modifier = Modifier
            .height(ViewUtils.toDp(heightPixels).dp)
            .background(
                color = color { emptyColor },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.now_lower_r))
            )
            .padding(16.dp)
            .clearAndSetSemantics {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            modifier = Modifier
                .clearAndSetSemantics {},
            color = color { titleColor },
            style = NowComposeTheme.textStyle.body
        )
        // The weighted spacer takes all leftover height in the fixed-height column, which pins the
        // message to the top and the caption to the bottom.
        Spacer(
            Modifier
                .weight(1f)
                .clearAndSetSemantics {  }
        )
        TapToViewText()
    }
}

@Composable
private fun TapToViewText() {
    // The string resource is resolved during composition, so it follows the current locale.
    val tapToViewText = stringResource(R.string.data_visualization_tap_chart)
    Text(
        text = tapToViewText,
        modifier = Modifier
            .clearAndSetSemantics {},
        color = color { tapTextColor },
        style = NowComposeTheme.textStyle.captionOne
    )
}
