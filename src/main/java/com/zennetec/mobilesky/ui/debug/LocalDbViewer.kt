/*
 * Collects the view-state flow as Compose state, so every new emission recomposes the list of
 * tables. Each table is destructured into its name, columns and rows. LocalDbRow draws the column
 * header in bold and each row's values as text made with toString.
 */
package com.zennetec.mobilesky.ui.debug

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.injection.debug.LocalDbViewerViewModel.LocalDbViewerViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The local database of the SDK, table by table: the table name, its column names and its rows,
 * each row one horizontally scrollable line of fixed-width cells.
 */
@Composable
fun LocalDbViewer(state: StateFlow<LocalDbViewerViewState>) {
    val viewState by state.collectAsState()
    LazyColumn(modifier = Modifier.padding(8.dp)) {
        items(viewState.tables) { (tableName, columns, rows) ->
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(text = tableName, style = MaterialTheme.typography.h6)
                // One scroll state per table, shared by the header and the rows, so the columns
                // stay lined up while scrolling sideways.
                Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    LocalDbRow(columns, FontWeight.Bold)
                    rows.forEach { row -> LocalDbRow(row.map { it.toString() }, FontWeight.Normal) }
                }
                Divider()
            }
        }
    }
}

@Composable
private fun LocalDbRow(cells: List<String>, weight: FontWeight) {
    Row {
        // A fixed 160 dp width and one line per cell keep each column the same width in every row,
        // whatever its content.
        cells.forEach { cell ->
            Text(text = cell, fontWeight = weight, maxLines = 1, modifier = Modifier.width(160.dp).padding(4.dp))
        }
    }
}
