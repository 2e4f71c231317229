/*
 * Draws a black, centred, horizontal toolbar for image annotation with a pencil item, an item
 * taken from ImageAnnotationToolsComposables, and a text item. The caller passes State holders for
 * the chosen tool, brush colour and brush size, plus a click callback. The pencil and text items
 * read those states during composition, so a change updates their selection marks and spoken
 * descriptions. ToolIcon draws both of those buttons. It shows selection with a border and a
 * tinted background, and exposes each button to screen readers as a tab whose click action runs
 * the same callback as a touch.
 */
package imageannotation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import imageannotation.ImageAnnotationIcons as Drawables
import imageannotation.ComposableContainer as ContentWrapper
import imageannotation.DrawingTool as Tool

/**
 * The states are passed unread, so their values are read inside the item composables rather than
 * here.
 */
@Composable
fun ImageAnnotationToolsView(
    selectedTool: State<Tool?>,
    selectedBrushColor: State<Int?>,
    selectedBrushSize: State<BrushSize?>,
    modifier: Modifier = Modifier,
    onToolClick: (Tool) -> Unit,
) {
    // Arrangement.Center keeps the items grouped in the middle when together they are narrower
    // than the row.
    LazyRow(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color.Black)
                .padding(top = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        buildToolItems(
            selectedBrushColor = selectedBrushColor,
            selectedBrushSize = selectedBrushSize,
            selectedTool = selectedTool,
            onToolClick = onToolClick,
        )
    }
}

/**
 * The order of these item calls is the on-screen order: pencil, then the shared item, then text.
 */
private fun LazyListScope.buildToolItems(
    selectedBrushColor: State<Int?>,
    selectedBrushSize: State<BrushSize?>,
    selectedTool: State<Tool?>,
    onToolClick: (Tool) -> Unit,
) {
    item {
        ContentWrapper {
            ToolPencil(
                selectedBrushColor = selectedBrushColor,
                selectedBrushSize = selectedBrushSize,
                selectedTool = selectedTool,
                onToolClick = onToolClick,
            )
        }
    }
    // The LazyItemScope is handed straight to itemContent, and this item is not wrapped in
    // ContentWrapper.
    item { ImageAnnotationToolsComposables.itemContent(this) }
    item {
        ContentWrapper {
            ToolText(
                selectedTool = selectedTool,
                onToolClick = onToolClick,
            )
        }
    }
}

@Composable
private fun ToolPencil(
    selectedBrushColor: State<Int?>,
    selectedBrushSize: State<BrushSize?>,
    selectedTool: State<Tool?>,
    onToolClick: (Tool) -> Unit,
) {
    // A null brush colour or size is passed on unchanged, and the description helpers decide what
    // to say for it.
    val color = ImageAnnotationDescriptions.colorDescription(
        colorInt = selectedBrushColor.value,
        context = LocalContext.current,
    )
    val weight = ImageAnnotationDescriptions.weightDescription(
        brushSize = selectedBrushSize.value?.size,
        context = LocalContext.current,
    )
    // The format string takes two arguments, colour first and weight second, so the spoken text
    // reflects the current brush.
    val pencilText = stringResource(
        R.string.image_annotation_selected_pen_content_description,
        color,
        weight,
    )
    ToolIcon(
        drawableRes = Drawables.pencilIcon,
        selected = selectedTool.value == Tool.PENCIL,
        accessibilityText = pencilText,
        onClick = { onToolClick(Tool.PENCIL) },
    )
}

@Composable
private fun ToolText(
    selectedTool: State<Tool?>,
    onToolClick: (Tool) -> Unit,
) {
    val textText = stringResource(R.string.image_annotation_selected_text_content_description)
    ToolIcon(
        drawableRes = Drawables.textIcon,
        selected = selectedTool.value == Tool.TEXT,
        accessibilityText = textText,
        onClick = { onToolClick(Tool.TEXT) },
    )
}

@Composable
fun ToolIcon(
    drawableRes: Int,
    selected: Boolean,
    accessibilityText: String,
    onClick: () -> Unit,
) {
    val buttonShape = RoundedCornerShape(12.dp)
    val selectedBgColor = Color.White.copy(alpha = 0.2f)
    val unselectedBgColor = Color.Transparent
    val selectedBorderColor = Color.Gray
    // Unselected buttons get a black border on the black row, so they show no visible outline.
    val unselectedBorderColor = Color.Black
    val borderWidth = if (selected) 2.dp else 0.dp
    val borderColor = if (selected) selectedBorderColor else unselectedBorderColor
    val bgColor = if (selected) selectedBgColor else unselectedBgColor

    // The order matters: size and decoration come first, then clickable, then padding. As a result
    // the whole 40dp box takes touches, while the padding shrinks only the area left for the
    // image.
    val baseModifier = Modifier
        .size(40.dp)
        .then(
            if (selected) {
                Modifier
                    .border(borderWidth, borderColor, buttonShape)
                    .background(bgColor, buttonShape)
            } else {
                // This background has no shape, but its colour is transparent, so it has no
                // visible effect.
                Modifier.background(bgColor).border(borderWidth, borderColor, buttonShape)
            },
        )
        .clickable(onClick = onClick)
        .padding(10.dp)

    val actionLabel = stringResource(LangR.string.common_select)
    // These semantics are set last, after padding.
    val finalModifier = baseModifier.semantics {
        contentDescription = accessibilityText
        role = Role.Tab
        this.selected = selected
        // Every icon gets the same traversalIndex, so among themselves they are read in layout
        // order.
        traversalIndex = 1f
        // This overrides the click action that clickable exposes, so screen readers announce the
        // common_select label. It returns true to report the action as handled.
        onClick(label = actionLabel) { 
            onClick()
            true
        }
    }

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The description is null because the surrounding Box already carries it. The tint makes
        // every drawable white whatever its own colours are.
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
