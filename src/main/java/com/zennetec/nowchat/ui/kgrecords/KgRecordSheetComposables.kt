/*
 * Shows a list of records in a modal bottom sheet, with a header row holding a title and a close
 * button above a scrolling list. KgRecordSheet owns the sheet state and draws one
 * KgRecordSheetItem per record, passing each the same click callback. Tapping a row sends that
 * record to onRecordClicked. The close button and the sheet's own dismiss request both go to
 * onDismiss. Colors are read through the color and colorInt theme lambdas, so both the sheet and
 * the rows follow the current palette.
 */
package com.zennetec.nowchat.ui.kgrecords

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowviews.composeTextView

@Composable
internal fun KgRecordSheet(
    records: List<KGItem>,
    onDismiss: () -> Unit,
    onRecordClicked: (KGItem) -> Unit
) {
    // With skipPartiallyExpanded false, the sheet may rest at a partially expanded height before
    // it reaches full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The empty dragHandle lambda draws no handle. A swipe down or a tap outside the sheet still
    // reaches onDismiss through onDismissRequest.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = color { backgroundPrimary },
        contentColor = color { textPrimary },
        dragHandle = {},
    ) {
        Column(
            modifier = Modifier
                .background(color { backgroundPrimary })
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                composeTextView(
                    text = stringResource(R.string.snowchat_kg_synthesized_result_records_header),
                    textColor = colorInt { textPrimary },
                    textAppearance = R.style.Headline
                )
                // The weighted Spacer takes all width left over after the title, which pushes the
                // close button to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                // A transparent background with zero elevation makes the button look like a bare
                // icon. The 48dp size keeps a usable touch target, and zero content padding keeps
                // the icon centred in it.
                Button(
                    modifier = Modifier.size(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = color { textPrimary },
                    ),
                    contentPadding = PaddingValues(0.dp),
                    onClick = onDismiss,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.close_icon),
                            contentDescription = stringResource(R.string.snowchat_close)
                        )
                    }
                )
            }
            // weight(1f) gives the list only the height that remains below the header, so long
            // lists scroll inside the sheet and the header stays visible.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // The index is ignored. Every row, including the last, is followed by a divider
                // inset 16dp from the start. An empty list leaves only the header.
                itemsIndexed(records) { _, item ->
                    KgRecordSheetItem(item, onRecordClicked)
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = color { separatorTertiary },
                        thickness = 1.dp,
                    )
                }
            }
        }
    }
}

/**
 * Draws one record as a single row whose text is the record's tableDisplayValue. A tap on the row
 * calls onRecordClicked with that record.
 */
@Composable
internal fun KgRecordSheetItem(
    item: KGItem,
    onRecordClicked: (KGItem) -> Unit,
) {
    // clickable comes after padding in the chain, so the tappable area is the content inside the
    // 16dp padding, not the full padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clickable { onRecordClicked(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With one line and an END ellipsis, a long display value is cut off with an ellipsis
        // instead of making the row taller.
        composeTextView(
            text = item.tableDisplayValue,
            modifier = Modifier.wrapContentSize(align = Alignment.CenterStart),
            textColor = colorInt { primary },
            textAppearance = R.style.Body,
            maxLines = 1,
            ellipsize = TextUtils.TruncateAt.END,
        )
    }
}
