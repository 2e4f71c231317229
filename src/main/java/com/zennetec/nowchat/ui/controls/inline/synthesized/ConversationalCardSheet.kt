/*
 * Draws a citation in a modal bottom sheet in two steps: the when over the sheet kind first picks
 * the header, label, description and button label, then one column lays out the icon row, picture,
 * texts, person details and button in that fixed order. Each optional piece takes no space when it
 * is absent. Dismissal, the source button and the org chart link reach the caller only through the
 * callbacks; the composable holds nothing beyond the remembered sheet state.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.inlinecitations.CitationIcon
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType

/**
 * The bottom sheet of a citation: its kind (icon), picture, header, label and description (for a
 * person, the profile fields and files), and the button that opens the source ([onSheetClicked]);
 * a person's org chart link calls [onOrgChartClick]. The button shows only while [isEnabled] and
 * the sheet's citations are enabled.
 */
@Composable
internal fun ConversationalCardSheet(
    sheetDialog: Sheet,
    isEnabled: Boolean,
    sheetType: CitationIconType,
    onDismissRequest: () -> Unit,
    onSheetClicked: () -> Unit,
    onOrgChartClick: () -> Unit
) {
    // Declared without values, so the when below must assign all four in every branch; the file
    // compiles only while that when covers every kind of Sheet, so a new kind needs its own branch
    // here.
    val header: String?
    val label: String?
    val description: String?
    val buttonLabel: String?
    when (sheetDialog) {
        is DefaultSheet -> {
            header = sheetDialog.header; label = sheetDialog.label
            description = sheetDialog.description; buttonLabel = sheetDialog.buttonLabel
        }
        is KnowledgeGraphSheet -> {
            // A knowledge graph citation shows its table in place of its label when it has one:
            // table "incident" with label "Record" puts "incident" beside the icon.
            header = sheetDialog.header; label = sheetDialog.table ?: sheetDialog.label
            description = sheetDialog.description; buttonLabel = sheetDialog.buttonLabel
        }
        is PersonSheet -> {
            header = sheetDialog.header; label = sheetDialog.label
            // A person has no description or button label, so the source button below never
            // appears for a person; the profile fields take their place.
            description = null; buttonLabel = null
        }
    }
    // skipPartiallyExpanded opens the sheet straight at full height.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = color { backgroundPrimary }
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CitationIcon(citationIconType = sheetType, modifier = Modifier.size(24.dp), onClick = {})
                Spacer(Modifier.width(8.dp))
                label?.let { Text(text = it, color = color { textSecondary }) }
            }
            // An empty image string is treated like null, so no network load is started for it.
            sheetDialog.image?.takeIf { it.isNotEmpty() }?.let { image ->
                DefaultCard.DefaultCardImage(
                    DefaultCard.CardImage.NetworkImage(image),
                    Modifier.padding(top = 12.dp).size(64.dp)
                )
            }
            header?.let { Text(text = it, color = color { textPrimary }, modifier = Modifier.padding(top = 12.dp)) }
            description?.let { Text(text = it, color = color { textSecondary }, modifier = Modifier.padding(top = 8.dp)) }
            if (sheetDialog is PersonSheet) {
                // A null field list draws nothing; a field without a label still draws an empty
                // label line above its value.
                sheetDialog.fields.orEmpty().forEach { field ->
                    Text(text = field.label.orEmpty(), color = color { textSecondary }, modifier = Modifier.padding(top = 8.dp))
                    // A null value leaves only the label; null file entries are dropped, a file
                    // with no name shows its link, and a tap passes that link, possibly null, to
                    // the sheet's onFileClick.
                    when (val value = field.value) {
                        is PersonSheet.FieldValue.Text -> Text(text = value.text, color = color { textPrimary })
                        is PersonSheet.FieldValue.Files -> value.files.filterNotNull().forEach { file ->
                            Text(
                                text = file.name ?: file.link.orEmpty(),
                                color = color { linkPrimary },
                                modifier = Modifier.clickable { sheetDialog.onFileClick(file.link) }
                            )
                        }
                        null -> Unit
                    }
                }
                // An org chart with a null label still draws an empty text that reacts to taps.
                sheetDialog.orgChart?.let { orgChart ->
                    Text(
                        text = orgChart.label.orEmpty(),
                        color = color { linkPrimary },
                        modifier = Modifier.padding(top = 12.dp).clickable(onClick = onOrgChartClick)
                    )
                }
            }
            // All three conditions must hold; isNullOrEmpty also smart-casts buttonLabel to a
            // non-null String, which the Text inside relies on.
            if (isEnabled && sheetDialog.citationEnabled && !buttonLabel.isNullOrEmpty()) {
                OutlinedButton(
                    onClick = onSheetClicked,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp)
                ) {
                    Text(text = buttonLabel, color = color { primary })
                }
            }
        }
    }
}
