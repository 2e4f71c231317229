/*
 * Builds a type-ahead suggestion card from a title and a list of suggestion strings.
 * typeAheadEntry draws a gradient accent strip beside a card. The card holds a gradient-filled
 * title icon, a heading, and one suggestionButton row per string. Each row bolds the text that
 * matches the typed prefix. A tap sends that row's exact string back through the caller's
 * callback.
 */
package app.search.suggest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.NowComposeTheme
import theme.color

import com.zennetec.nowchat.R
import com.zennetec.sdk.DrawableRes

/**
 * Draws a row with a chat icon, a 6dp gap and the text. Because clickable comes before padding,
 * the tap area includes the 6dp vertical padding.
 */
@Composable
fun suggestionButton(text: String, prefix: String = "", onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chat),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color { suggestionTextColor }
        )
        Spacer(Modifier.width(6.dp))
        // Bolding happens only when the text begins with the prefix, ignoring case. Example: text
        // "Kotlin tips" with prefix "kot" shows "Kot" in bold. An empty prefix, or a match in the
        // middle of the text such as "tip", falls to plain text.
        if (prefix.isNotEmpty() && text.startsWith(prefix, ignoreCase = true)) {
            // Show the matched part of the suggestion in bold
            val start = text.indexOf(prefix, ignoreCase = true)
            // Because startsWith already matched at index 0, start is always 0 here. So the first
            // append adds nothing and end equals prefix.length.
            val end = start + prefix.length
            val boldText = buildAnnotatedString {
                append(text.substring(0, start))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // The bold part is taken from text, not prefix, so the suggestion keeps its
                    // own casing.
                    append(text.substring(start, end))
                }
                append(text.substring(end))
            }
            Text(
                text = boldText,
                style = NowComposeTheme.textStyle.body,
                color = color { suggestionTextColor }
            )
        } else {
            Text(
                text = text,
                style = NowComposeTheme.textStyle.body,
                color = color { suggestionTextColor }
            )
        }
    }
}

/**
 * Lays out a 6dp gradient strip on the left and the card content on the right. Suggestions appear
 * in list order. An empty list shows only the header and its 12dp spacer.
 */
@Composable
fun typeAheadEntry(
    suggestions: List<String>,
    onSuggestionClick: (String) -> Unit,
    suggestionName: String,
    modifier: Modifier = Modifier,
    prefix: String = "",
) {
    // The strip stays positiveButtonTextColor over the top half. It then blends into
    // gradientEndColor by 80% of the height and holds that color below.
    val borderBrush = Brush.verticalGradient(
        colorStops = arrayOf(
            0.0f to color { positiveButtonTextColor },              // Start: positiveButtonTextColor
            0.5f  to color { positiveButtonTextColor},
            0.8f to color { gradientEndColor }                      // End: gradientEndColor
        )
    )
    val icon1Brush = Brush.verticalGradient(listOf(color { positiveButtonTextColor }, color { gradientEndColor }))
    // IntrinsicSize.Min sizes the row from its children's intrinsic height. This lets the strip's
    // fillMaxHeight match the card's height instead of having no fixed height to fill.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(6.dp)
                .fillMaxHeight()
                .graphicsLayer(alpha = 0.8f)
                .background(borderBrush)
        )

        // Takes the width left after the strip. The background is set before padding, so the card
        // color also covers the 16dp inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color { cardBackgroundColor })
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.size(10.dp), contentAlignment = Alignment.TopStart) {
                        Icon(
                            painter = painterResource(id = DrawableRes.titleIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .graphicsLayer(alpha = 0.99f)
                                .drawWithCache {
                                    // Paint the gradient only over the icon's own pixels
                                    onDrawWithContent {
                                        drawContent()
                                        // The white tint gives an opaque base. The rectangle
                                        // covers the whole 10dp box, but SrcAtop keeps it only
                                        // where the icon has alpha.
                                        drawRect(icon1Brush, blendMode = BlendMode.SrcAtop)
                                    }
                                },
                            tint = Color.White
                        )
                    }
                    Spacer(Modifier.width(2.dp))
                    Text(
                        text = suggestionName,
                        style = NowComposeTheme.textStyle.titleTwo,
                        color = color { titleTextColor },
                        fontSize = 12.sp
                    )
                }
                Spacer(Modifier.height(12.dp))
                // Each click passes its own suggestion string, captured per row, to
                // onSuggestionClick.
                suggestions.forEach { suggestion ->
                    suggestionButton(text = suggestion, prefix = prefix, onClick = { onSuggestionClick(suggestion) })
                }
            }
        }
    }
}
