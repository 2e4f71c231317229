/*
 * Renders a full-screen sheet listing chat sources with Jetpack Compose: a header with a
 * pluralized count and a close button, then a lazily built list of rows. SourcesSheet walks the
 * list with itemsIndexed and passes each item's 1-based position and the caller's click callback
 * down to SourceSheetItem. Each row draws a numbered badge, an optional icon and a label. A row's
 * icon comes from the item's URL through the composition-local image loader, otherwise from a
 * drawable chosen by citation type, otherwise it is omitted. Clicks and dismissal are only
 * forwarded to the caller, and no state is held here.
 */
package com.zennetec.nowchat.ui.chatsources

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader

import com.zennetec.nowviews.composeTextView

import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation

/**
 * Draws the numbered badge as a rounded highlight-gray pill with the number as caption text; the
 * default of 1 applies only when no index is passed, and the row below always passes one.
 */
@Composable
private fun IndexedSourceSheet(index: Int = 1) {
    Box(
        modifier = Modifier
            .background(
                color = color { highlightGray },
                shape = RoundedCornerShape(20.dp),
            )
            .wrapContentSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        composeTextView(
            text = "$index",
            modifier = Modifier
                .defaultMinSize(minWidth = 20.dp)
                .padding(vertical = 2.dp)
                .wrapContentSize()
                .align(Alignment.Center),
            textColor = colorInt { textPrimary },
            textStyle = R.style.Caption1,
        )
    }
}

/**
 * One source row; tapping anywhere inside the clickable area reports this same item back to the
 * caller.
 */
@Composable
private fun SourceSheetItem(
    index: Int,
    item: SourceItem,
    onSourceItemClicked: (SourceItem) -> Unit,
) {
    // Padding comes before clickable, so the 16 dp above and below the content is not part of the
    // tap target; the 48 dp minimum height is applied first and so includes that padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .padding(vertical = 16.dp)
            .clickable { onSourceItemClicked(item) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        IndexedSourceSheet(index = index)
        Spacer(modifier = Modifier.width(8.dp))
        // Type-specific icon used when the source has no icon URL
        val placeHolderResId = item.citation.type().let {
            // An InfoCitation gets the source indicator and a KnowledgeGraphCitation the
            // clipboard; any other type yields null, so a row with neither a URL nor a known type
            // shows no icon and the label follows the badge spacer directly.
            when (it) {
                is InfoCitation -> R.drawable.ic_chat_source_indicator
                is KnowledgeGraphCitation -> R.drawable.ic_clipboard
                else -> null
            }
        }
        // A usable URL takes priority over the placeholder; isNullOrBlank treats an empty or
        // whitespace-only URL as missing.
        if (!item.iconUrl.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(color { backgroundTertiary }),
                contentAlignment = Alignment.TopStart,
            ) {
                // The loader is read from LocalComposeImageLoader, so a provider must exist higher
                // in the composition; Crop fills the whole 24 dp circle.
                ComposeImageLoader.LocalComposeImageLoader.current.NetworkImage(
                    modifier = Modifier.fillMaxSize(),
                    url = item.iconUrl,
                    contentDescription = "Source Icon",
                    contentScale = ContentScale.Crop,
                )
            }
        } else if (placeHolderResId != null) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(color { backgroundTertiary }),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = placeHolderResId),
                    contentDescription = null,
                    tint = color { primary },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        // A null label is shown as empty text; long labels stop at two lines with an end ellipsis.
        composeTextView(
            text = item.label ?: "",
            modifier = Modifier
                .wrapContentSize(align = Alignment.CenterStart)
                .padding(start = 8.dp),
            textColor = colorInt { primary },
            textStyle = R.style.Headline,
            maxLines = 2,
            ellipsize = TextUtils.TruncateAt.END,
        )
    }
}

@Composable
fun SourcesSheet(
    sources: List<SourceItem>,
    onDismiss: () -> Unit,
    onSourceItemClicked: (SourceItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(
                color { backgroundPrimary },
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The count drives both form selection and the format argument, so one source picks
            // the singular form and three sources the plural form with 3 filled in.
            composeTextView(
                text = pluralStringResource(
                    id = R.plurals.snowchat_num_sources,
                    count = sources.size,
                    formatArgs = *arrayOf(sources.size),
                ),
                textStyle = R.style.Headline,
                textColor = colorInt { textPrimary },
            )
            // The weighted spacer takes the leftover width and pushes the close button to the
            // row's far end.
            Spacer(modifier = Modifier.weight(1F))
            // Transparent colors, zero padding and zero elevation leave only the close icon
            // visible inside a 48 dp tap target.
            Button(
                modifier = Modifier.size(48.dp),
                onClick = { onDismiss() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = color { textPrimary },
                ),
                contentPadding = PaddingValues(0.dp),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp),
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    contentDescription = null,
                )
            }
        }

        LazyColumn {
            // itemsIndexed counts from zero, so the +1 makes the first badge read 1; no keys are
            // given, so rows are tracked by position.
            itemsIndexed(sources) { index, item ->
                SourceSheetItem(index + 1, item) { sourceItem -> onSourceItemClicked(sourceItem) }
                // A divider follows every row, including the last.
                Divider(
                    color = color {
                        separatorTertiary
                    },
                    thickness = 1.dp,
                )
            }
        }
    }
}
