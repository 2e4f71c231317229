/*
 * Renders a full-width topic button whose look follows a TopicsButtonState. ShowTopicsButton
 * builds a shared modifier (48 dp minimum height, full width, gray ripple indication) and then
 * picks one of two buttons. When the state is not the all-topics button it uses the outlined
 * PromotedTopicButton, and otherwise the filled AllTopicsButton. In both cases the isPromoted flag
 * picks the theme colors, and the caller's onClick is passed through unchanged.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowviews.composeTextView

@Composable
fun AllTopicsButton(
    text: String,
    textColor: Color,
    containerColor: Color,
    inPromotedTopicList: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only the container and content colors are set, so the other button colors come from
    // ButtonDefaults.
    var colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = textColor,
    )
    var shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius))
    // A null elevation draws the button flat. The 12 dp horizontal and 8 dp vertical padding
    // matches PromotedTopicButton, so both button kinds keep the same inner spacing.
    Button(
        colors = colors,
        shape = shape,
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    ) {
        // This shadows the outer modifier parameter, which has already been applied to the Button.
        // The text fills the width only inside the promoted list and otherwise keeps its natural
        // width.
        var modifier = if (inPromotedTopicList) Modifier.fillMaxWidth() else Modifier
        // composeTextView takes the color as an ARGB Int, so the Compose Color is converted with
        // toArgb. The text color is given here as well as in the button colors.
        composeTextView(
            text = text,
            modifier = modifier,
            appearanceResId = R.style.Subhead1,
            textColor = textColor.toArgb(),
        )
    }
}

@Composable
fun PromotedTopicButton(
    text: String,
    textColor: Color,
    containerColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // outlinedButtonColors keeps the outlined style but fills it with the given container color.
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = containerColor,
        contentColor = textColor,
    )
    val shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius))
    OutlinedButton(
        colors = colors,
        shape = shape,
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    ) {
        // The text always fills the width, unlike AllTopicsButton, where this depends on the list.
        composeTextView(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            appearanceResId = R.style.Subhead2,
            textColor = textColor.toArgb(),
        )
    }
}

@Preview
@Composable
fun PromotedTopicsButtonControlPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // This shows both kinds of state stacked 16 dp apart, one with isPromoted left at its
        // default and one with it set to true.
        val hideTopicsState = TopicsButtonState(listIndex = 0, buttonText = "testing default")
        ShowTopicsButton(buttonState = hideTopicsState) {}
        val showTopicsState = TopicsButtonState(listIndex = 1, isPromoted = true, buttonText = "testing promoted")
        ShowTopicsButton(buttonState = showTopicsState) {}
    }
}

@Composable
fun ShowTopicsButton(
    buttonState: TopicsButtonState,
    onClick: () -> Unit,
) {
    // The modifier starts with a 48 dp minimum height and full width, and is later passed to
    // whichever button is chosen.
    var modifier = Modifier
        .padding(0.dp)
        .defaultMinSize(minHeight = 48.dp)
        .fillMaxWidth()

    // The ripple is tinted with the platform darker_gray color.
    val buttonTapIndication = ripple(color = colorResource(android.R.color.darker_gray))
    // remember keeps the same interaction source across recompositions.
    val buttonInteractionSource = remember { MutableInteractionSource() }
    modifier = modifier.indication(interactionSource = buttonInteractionSource, indication = buttonTapIndication)

    val displayPromotedTopics = buttonState.isPromoted
    val isAllTopicsButton = buttonState.isAllTopicsButton
    // The button sits in a full-width box with horizontal padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // isAllTopicsButton picks the button kind, and isPromoted picks the colors inside each
        // branch.
        if (!isAllTopicsButton) {
            // A promoted topic gets textSecondary text on backgroundPrimary. Otherwise the text is
            // textActionable on primary.
            val buttonTextColor = color { if (displayPromotedTopics) textSecondary else textActionable }
            val buttonContainerColor = color { if (displayPromotedTopics) backgroundPrimary else primary }
            PromotedTopicButton(
                text = buttonState.buttonText,
                textColor = buttonTextColor,
                containerColor = buttonContainerColor,
                modifier = modifier,
                onClick = onClick,
            )
        } else {
            // Inside the promoted list, the all-topics button uses primary text on
            // backgroundPrimary. This is the only color pairing that differs from the branch
            // above.
            val buttonTextColor = color { if (displayPromotedTopics) primary else textActionable }
            val buttonContainerColor = color { if (displayPromotedTopics) backgroundPrimary else primary }
            AllTopicsButton(
                text = buttonState.buttonText,
                textColor = buttonTextColor,
                containerColor = buttonContainerColor,
                inPromotedTopicList = displayPromotedTopics,
                modifier = modifier,
                onClick = onClick,
            )
        }
    }
}
