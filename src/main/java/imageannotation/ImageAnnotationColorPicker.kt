/*
 * Renders a centered horizontal row of circular swatches from a fixed palette and reports taps
 * through onColorClick. The caller owns the selection: selectedColor holds an ARGB int, and a
 * swatch counts as selected when its color converts to the same int, which enlarges it with an
 * animated scale. Visibility is set through alpha only, so a hidden row still takes its 50 dp of
 * height and keeps its place in the layout. Each swatch gives accessibility services a
 * description, its selected state and a labeled click action.
 */
package imageannotation

import android.graphics.Color
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.zennetec.lang.R
import imageannotation.ComposableContainer

// Colors offered by the picker.
private val palette = listOf(
    ColorItem(Color.valueOf(Color.parseColor("#FE3838"))),
    ColorItem(Color.valueOf(Color.parseColor("#FEC400"))),
    ColorItem(Color.valueOf(Color.parseColor("#00E676"))),
    ColorItem(Color.valueOf(Color.parseColor("#00AFFE"))),
    ColorItem(Color.valueOf(Color.parseColor("#D500FA"))),
    ColorItem(Color.valueOf(Color.parseColor("#FFFFFF"))),
    ColorItem(Color.valueOf(Color.parseColor("#000000")))
)

/**
 * The State object is passed on rather than its value, so each swatch reads selectedColor.value
 * inside its own item content, and a selection change is observed there.
 */
@Composable
fun ImageAnnotationColorPickerView(
    selectedColor: State<Int?>,
    visible: Boolean,
    modifier: Modifier = Modifier,
    onColorClick: (ColorItem) -> Unit
) {
    LazyRow(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(50.dp)
            .background(ComposeColor.Black)
            .alpha(if (visible) 1f else 0f)
            .semantics {
                // Among siblings, nodes with a lower traversal index are visited first, so
                // accessibility focus reaches this row after any sibling with an index below 2.
                traversalIndex = 2f
            },
        horizontalArrangement = Arrangement.spacedBy(20.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        buildColorItems(selectedColor = selectedColor, onColorClick = onColorClick)
    }
}

/**
 * Adds one item per palette entry, in palette order; contentType returns null for every entry, so
 * all swatches share one content type.
 */
private fun LazyListScope.buildColorItems(
    selectedColor: State<Int?>,
    onColorClick: (ColorItem) -> Unit
) {
    items(
        items = palette,
        contentType = { null }
    ) { colorItem ->
        ComposableContainer.Content {
            // Selection compares ARGB ints; if color is null, colorValue is null and the swatch
            // matches whenever selectedColor holds null.
            val colorValue = colorItem.color?.toArgb()
            val isSelected = colorValue == selectedColor.value
            // Black gets a border so it stays visible on the black background.
            val borderSize = if (colorItem.color == Color.valueOf(Color.parseColor("#000000"))) 2.dp else 0.dp

            // The spoken description is built from the same ARGB int, with the current context
            // used for string lookup.
            val description = ImageAnnotationDescriptions.colorDescription(colorInt = colorItem.color?.toArgb(), context = LocalContext.current)
            val selectLabel = stringResource(id = R.string.common_select)

            // A selected swatch animates to 1.4 times its size, so the 28 dp circle draws at about
            // 39.2 dp; graphicsLayer scaling leaves the measured size unchanged, so neighboring
            // swatches do not shift.
            val scale by animateFloatAsState(targetValue = if (isSelected) 1.4f else 1.0f)


            val baseSize = 28.dp
            // The modifiers apply in order: the size is fixed first, the gray ring of borderSize
            // is drawn, and the circle is then filled with the swatch color, or with red if that
            // color is null.
            Box(
                modifier = Modifier
                    .size(baseSize)
                    .graphicsLayer(scaleX = scale, scaleY = scale)
                    .border(borderSize, ComposeColor.Gray, CircleShape)
                    .background(
                        color = ComposeColor((colorItem.color?.toArgb()) ?: ComposeColor.Red.toArgb()),
                        shape = CircleShape
                    )
                    .clickable { onColorClick(colorItem) }
                    .padding(20.dp)
                    .semantics(mergeDescendants = false) {
                        contentDescription = description
                        this.selected = isSelected
                        this.role = Role.Button
                        // The toggle state is always Off; the selected property above is what
                        // carries the actual selection.
                        toggleableState = ToggleableState.Off
                        // This accessibility action carries the common select label and calls the
                        // same callback as a tap, then returns true to report the action as
                        // handled.
                        onClick(label = selectLabel) {
                            onColorClick(colorItem)
                            true
                        }
                    }
            )
        }
    }
}
