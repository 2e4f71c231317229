/*
 * Renders a bottom-sheet card whose body and action buttons depend on the kind of sheet it is
 * given: a person, knowledge-graph or default sheet. The constructor captures the sheet, its state
 * and three callbacks. Invoking the object as a composable lays out a full-height column with a
 * closing header and then content for that sheet type. The action buttons are emitted afterwards
 * in the same box, so they overlay the bottom-right corner of the column instead of following it.
 * DefaultSheet carries the optional texts, link and button labels for the default case.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType

@Suppress("FunctionName")
internal class ConversationalCardSheetLambda(
    private val sheet: Sheet,
    private val sheetState: SheetState,
    private val triggerAction: () -> Unit,
    private val triggerSecondaryAction: () -> Unit,
    private val dismissCard: () -> Unit,
    private val nassStyling: Boolean,
    private val citationIconType: CitationIconType,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // The colour is applied only to the inner column, so the outer box's 16dp side padding
        // stays outside the background.
        val contentBackground = color { backgroundPrimary }

        // Root Box to position content and buttons independently.
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // Main content
            Column(
                modifier =
                    Modifier
                        .background(contentBackground)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header's close control calls dismissCard directly, without running either
                // action callback.
                SheetHeader(
                    onClose = dismissCard,
                    modifier = Modifier.padding(bottom = 8.dp),
                )
                // Each branch smart-casts sheet, so every content composable receives its concrete
                // sheet type.
                when (sheet) {
                    is PersonSheet -> {
                        // Only the person branch passes callbacks into the body, so the profile
                        // content can trigger the action and dismiss the card itself.
                        PersonProfileContent(
                            sheet = sheet,
                            triggerAction = triggerAction,
                            dismissCard = dismissCard,
                        )
                    }

                    is KnowledgeGraphSheet -> {
                        KnowledgeGraphContent(sheet = sheet)
                    }

                    is DefaultSheet -> {
                        DefaultContent(sheet = sheet)
                    }
                }
            }

            // Bottom-right buttons overlay
            when (sheet) {
                is PersonSheet -> {
                    // Person buttons get the raw callbacks and the sheet state, so any dismissal
                    // after an action is left to that composable.
                    PersonSheetBottomButtons(
                        sheet = sheet,
                        sheetState = sheetState,
                        triggerAction = triggerAction,
                        triggerSecondaryAction = triggerSecondaryAction,
                        dismissCard = dismissCard,
                    )
                }

                is DefaultSheet, is KnowledgeGraphSheet -> {
                    // Each button wraps its callback to run the action first and then dismiss; a
                    // primary tap calls triggerAction() and then dismissCard().
                    BottomButtons(
                        sheet = sheet,
                        nassStyling = nassStyling,
                        citationIconType = citationIconType,
                        sheetState = sheetState,
                        primaryOnClick = {
                            triggerAction()
                            dismissCard()
                        },
                        secondaryOnClick = {
                            triggerSecondaryAction()
                            dismissCard()
                        },
                    )
                }
            }
        }
    }
}
