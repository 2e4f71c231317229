/*
 * Shows a debug screen where the user picks a preference type from a dropdown and reads its
 * contents as a scrollable table. onCreate gets the view model from the injected factory and
 * renders PreferenceView. PreferenceView collects the view model's state flow and passes its
 * headers and rows to ComposableTableView. Picking a dropdown entry calls loadProperties with that
 * entry's name, and each new state from the flow recomposes the table. Long-pressing any data cell
 * copies its text to the clipboard and shows a toast.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.R
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity
import com.zennetec.sdk.utils.ClipboardHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

/**
 * viewModelFactory must be set by injection before onCreate reads it, or the lateinit access
 * throws.
 */
class PreferencesViewerActivity : BaseDaggerActivity() {
    companion object {
        /**
         * Spacing in dp, shared by cell padding, the table's bottom padding and the selector row's
         * bottom padding.
         */
        const val defaultSpacing = 8

        /**
         * Builds an explicit intent with no extras, so the screen always opens with the first
         * preference type selected in the dropdown.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PreferencesViewerActivity::class.java))
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreate before setContent, so the composables and the menu click handler can
     * rely on it being set.
     */
    private lateinit var viewModel: PreferenceViewModel

    /**
     * The table scrolls both ways: the LazyColumn scrolls vertically, and the horizontalScroll
     * around it scrolls sideways.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ComposableTableView(
        columnData: List<String>,
        recordData: List<List<Any>>,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.padding(start = 10.dp, bottom = defaultSpacing.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Every cell is a fixed 150dp wide, so a table with 3 columns is 450dp wide and
            // scrolls sideways on a narrower screen. The remembered ScrollState starts at 0 and
            // keeps its offset across recompositions.
            LazyColumn(
                modifier.horizontalScroll(remember { ScrollState(0) })
            ) {
                // The header is the first lazy item, so it scrolls away with the rows rather than
                // staying pinned.
                item {
                    // IntrinsicSize.Min plus fillMaxHeight on each cell makes every header cell as
                    // tall as the tallest one, so the borders line up.
                    Row(
                        modifier = modifier.height(IntrinsicSize.Min).background(Color.Gray),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    )
                    {
                        // maxLines = 1 keeps header names on one line and cuts off any name wider
                        // than the cell.
                        columnData.forEach { cell ->
                            Text(
                                text = cell,
                                textAlign = TextAlign.Center,
                                fontSize = 14.sp,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                modifier = Modifier
                                    .border(1.dp, Color.Black)
                                    .fillMaxHeight()
                                    .align(Alignment.CenterVertically)
                                    .width(150.dp)
                                    .padding(defaultSpacing.dp)
                            )
                        }
                    }
                }
                // Cells are matched to headers only by position in the row list, and each cell
                // uses the same 150dp width as the header.
                items(recordData) { row ->
                    Row(
                        modifier = modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    )
                    {
                        row.forEach { cell ->
                            val aircraftInHomeBaseMutableInteractionSource = remember { MutableInteractionSource() }
                            // onClick is empty, but combinedClickable requires it; only the long
                            // press does anything.
                            Text(
                                text = cell.toString(),
                                fontSize = 14.sp,
                                modifier = Modifier
                                    .border(1.dp, Color.Black)
                                    .fillMaxHeight()
                                    .width(150.dp)
                                    .padding(defaultSpacing.dp)
                                    .combinedClickable(
                                        interactionSource = aircraftInHomeBaseMutableInteractionSource,
                                        indication = null,
                                        // A long press copies the cell value to the clipboard
                                        onLongClick = { copyToClipboard(cell.toString()) },
                                        onClick = { }
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun PreferenceView(state: StateFlow<PreferenceViewModel.PreferenceViewState>) {
        // collectAsState recomposes this view, and the table below, each time the view model emits
        // a new state.
        val viewState by state.collectAsState()
        var menuExpanded by remember { mutableStateOf(false) }
        // Indexes into options. It starts at 0, so the button shows the first enum entry until the
        // user picks another.
        var selectedIndex by remember { mutableIntStateOf(0) }
        // The options follow the enum's declaration order, which is also the order of the menu
        // entries.
        val options = PreferenceViewModel.PreferenceType.entries.toTypedArray()

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The bordered row acts as the dropdown's button: tapping it sets menuExpanded,
                // which opens the menu below.
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 8.dp, bottom = defaultSpacing.dp)
                        .border(1.dp, Color.Gray, RoundedCornerShape(5.dp))
                        .background(Color.Transparent, shape = RoundedCornerShape(5.dp))
                        .clickable { menuExpanded = true },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = options[selectedIndex].string,
                        modifier = Modifier.padding(
                            start = 10.dp,
                            top = 12.dp,
                            end = 10.dp,
                            bottom = 12.dp
                        )
                    )
                }

                // Placed in the same Box as the row, so the menu opens anchored to the selector.
                // Tapping outside the menu closes it.
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false }
                ) {
                    // A selection closes the menu, updates the label and asks the view model to
                    // load by the enum constant's name. The table updates once the new state
                    // arrives.
                    options.forEachIndexed { index, option ->
                        DropdownMenuItem(onClick = {
                            menuExpanded = false
                            selectedIndex = index
                            viewModel.loadProperties(option.name)
                        }) {
                            Text(option.string)
                        }
                    }
                }
            }

            ComposableTableView(
                columnData = viewState.columnData,
                recordData = viewState.data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so loaded data survives rotation.
        viewModel = ViewModelProvider(this, viewModelFactory)[PreferenceViewModel::class.java]

        setContent {
            Surface (
                color = MaterialTheme.colors.background,
            )
            {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Passes the flow itself, not a snapshot, so PreferenceView keeps observing
                    // later updates.
                    PreferenceView(viewModel.getViewState())
                }
            }
        }
    }

    /**
     * The application context is used both to reach the clipboard and to load the localized
     * confirmation text.
     */
    private fun copyToClipboard(data: String) {
        val context = applicationContext
        // The clip is plain text labelled "response", and its content is the cell's toString
        // value.
        ClipboardHelper.copyClip(context,  ClipData.newPlainText("response", data))
        val text = context?.resources?.getText(R.string.debug_clipboard_text_copied)
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.show()
    }
}
