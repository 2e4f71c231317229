package imageannotation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIdTableTwo
import com.zennetec.mobilesky.R
import imageannotation.ComposableContainer
import com.zennetec.lang.R as LangR

/**
 * Offered sizes in display order, smallest first. Each icon must match its size, because the
 * button shows only the icon and reads the size aloud. Equality with the observed selection
 * decides which button is highlighted.
 */
private val brushSizes =
    listOf(
        BrushSize(4f, ResourceIdTableTwo.brushSizeIcon4),
        BrushSize(8f, ResourceIdTableTwo.brushSizeIcon8),
        BrushSize(16f, ResourceIdTableTwo.brushSizeIcon16),
        BrushSize(24f, ResourceIdTableTwo.brushSizeIcon24),
        BrushSize(40f, ResourceIdTableTwo.brushSizeIcon40),
    )

/**
 * ImageAnnotationBrushSizeView is a composable function that manages an interaction feature for changing the size
 * of annotations.
 *
 * @param viewModel An instance of ImageAnnotationViewModel keeps track of the
 * currently selected brush size and provides observable data to the UI.
 * @param visible A boolean value indicating whether the pen size selection UI should
 * be shown or hidden: If true, the UI will be shown and will be able to interact with it.
 * @param modifier A Modifier instance that can be used to customize the appearance of
 * the component.
 * @param onBrushSizeClick Change handler for when the user selects a new brush size:
 * whenever the user clicks one of the buttons, this callback will be called
 */
@Composable
fun ImageAnnotationBrushSizeView(
    viewModel: ImageAnnotationViewModel,
    visible: Boolean,
    modifier: Modifier = Modifier,
    onBrushSizeClick: (BrushSize) -> Unit,
) {
    // When hidden, alpha 0 only makes the row invisible. It keeps its space and its clickable,
    // semantic children, so callers that need it gone must handle that themselves.
    LazyRow(
        modifier =
        modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Black)
            .alpha(if (visible) 1f else 0f)
            .semantics { traversalIndex = 3f },
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Every button gets the same view model and callback. Selection state comes from the view
        // model, not from this row.
        populateBrushSizes(viewModel, onBrushSizeClick)
    }
}

/**
 * Adds items to a LazyListScope for the brush sizes.
 *
 * @param viewModel An instance of ImageAnnotationViewModel used for querying whether
 *        the current brush size selection matches a corresponding brush size.
 * @param onBrushSizeClicked Change handler for when the user selects a new brush size:
 * whenever the user clicks one of the buttons, this callback will be called
 */
private fun LazyListScope.populateBrushSizes(
    viewModel: ImageAnnotationViewModel,
    onBrushSizeClicked: (BrushSize) -> Unit,
) {
    // Items are keyed by position, so reordering brushSizes changes item identity between
    // recompositions.
    items(brushSizes) { item ->
        ComposableContainer.ScopeRenderer {
            // Each button observes the selection itself, so a change recomposes the buttons rather
            // than the whole row.
            BrushSizeButton(viewModel = viewModel, brushSize = item, onBrushSizeClicked)
        }
    }
}

/**
 * A button that renders one brush size choice.
 *
 * @param viewModel An instance of ImageAnnotationViewModel used for rendering currently selected
 * brush size
 * @param brushSize An instance of BrushSize representing the size of the brush to be drawn.
 * @param onBrushSizeClicked Change handler for when the user selects a new brush size:
 * whenever the user clicks one of the buttons, this callback will be called
 */
@Composable
private fun BrushSizeButton(
    viewModel: ImageAnnotationViewModel,
    brushSize: BrushSize,
    onBrushSizeClicked: (BrushSize) -> Unit,
) {
    // This is null until the LiveData has a value, which leaves no button selected.
    val selectedBrushSize by viewModel.brushSizeLive.observeAsState()
    // Relies on BrushSize equality. A different instance with equal values still counts as
    // selected.
    val isSelected = brushSize == selectedBrushSize
    val shape = RoundedCornerShape(size = 12.dp)
    // This is the spoken form of the numeric size, built into the screen reader label below.
    val imageAnnotationDescriptions = ImageAnnotationDescriptions.weightDescription(brushSize.size, LocalContext.current)
    val weightContentDesc = stringResource(id = R.string.image_annotation_selected_weight_content_description, imageAnnotationDescriptions)
    val onClickLabel = stringResource(id = LangR.string.common_select)

    // The unselected state still applies a zero-width border with the same shape, so both states
    // share one modifier chain.
    Box(
        modifier =
        Modifier
            .size(size = 40.dp)
            .then(if (isSelected) Modifier.border(2.dp, Color.Gray, shape) else Modifier.border(0.dp, Color.Black, shape))
            .background(Color.Transparent)
            .clickable { onBrushSizeClicked(brushSize) }
            .padding(8.dp)
            // Semantics
            .semantics {
                // The icon has no content description, so this label is what screen readers
                // announce.
                this.contentDescription = weightContentDesc
                role = Role.Button
                selected = isSelected
                toggleableState = ToggleableState.Off
                // This mirrors clickable so accessibility services trigger the same callback with
                // a "select" label. Returning true reports the action as handled.
                onClick(label = onClickLabel) {
                    onBrushSizeClicked(brushSize)
                    true
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon is tinted white so it stays visible on the black row background.
        Icon(
            painter = painterResource(id = brushSize.drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.White,
        )
    }
}
