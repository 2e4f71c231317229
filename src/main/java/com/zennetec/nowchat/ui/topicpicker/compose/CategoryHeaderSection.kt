/*
 * Renders a category filter header: a title row with an optional "see all" link, above a
 * horizontally scrolling row of filter chips. The chip row holds one clear chip plus one chip per
 * labelled category. CategoryHeaderSection renders nothing unless some category has a non-blank
 * label; otherwise it hands off to CategoryHeaderContent. That function owns the ScrollState and
 * shares it with CategoryChipGroup, so the link appears only when the chip row can scroll. The
 * chip group keeps its own selection set, where an empty set stands for every category, and
 * reports each change to the listener as a list.
 */
package com.zennetec.nowchat.ui.topicpicker.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import app.theme.NowComposeTheme
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.containsIgnoringSorting
import com.zennetec.nowchat.utilities.dpToPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the selection locally and reports it outward as a list; an empty local set is reported as
 * the whole allCategories list, so the listener gets the full list rather than nothing.
 */
@Composable
private fun CategoryChipGroup(
  scrollState : ScrollState,
  allCategories: List<TopicPickerCategory>,
  selectedCategories: List<TopicPickerCategory>? = listOf(),
  onCategoriesSelectedListener: (List<TopicPickerCategory>) -> Unit,
) {
  // used to launch the delayed scroll to a newly selected chip
  val scope = rememberCoroutineScope()

  // Computed once with no remember keys, so later changes to selectedCategories do not reset the
  // chips. A null list, or one as long as allCategories (for example 3 of 3), becomes the empty
  // "All" set.
  val selected = remember {
    mutableStateOf(
      if (selectedCategories == null || selectedCategories.size == allCategories.size) {
        setOf()
      } else {
        selectedCategories.toSet()
      })
  }

  Row(modifier = Modifier
    .horizontalScroll(scrollState)
    .padding(start = 16.dp, end = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top) {

    val defaultChipColors = FilterChipDefaults.filterChipColors()
    val primaryColor = color { primary }
    val backgroundPrimary = color { backgroundPrimary }
    val actionableText = color { textActionable }
    // Chip colors are rebuilt only when one of the theme colors they copy changes.
    val chipColors = remember(defaultChipColors, primaryColor, backgroundPrimary, actionableText, primaryColor) {
      defaultChipColors.copy(
        containerColor = backgroundPrimary,
        labelColor = primaryColor,
        selectedContainerColor = primaryColor,
        selectedLabelColor = actionableText)
    }
    val chipShape = remember { RoundedCornerShape(20.dp) }
    val borderStroke = remember(primaryColor) {
      BorderStroke(1.dp, primaryColor)
    }

    // To get the x axis distance of the chip from the start
    val chipDistanceFromStart = remember { mutableStateMapOf<TopicPickerCategory, Int>() }

    // Clearing empties the set and reports the full category list, matching how an empty selection
    // is reported everywhere else.
    val onClearClick = {
      selected.value = setOf()
      onCategoriesSelectedListener(allCategories)
    }

    // This chip shows as selected exactly when the local set is empty.
    FilterChip(
      selected = selected.value.isEmpty(),
      onClick = onClearClick,
      label = { },
      leadingIcon = null,
      shape = chipShape,
      colors = chipColors,
      border = borderStroke,
    )

    // sortedBy is stable, so selected chips keep their relative order and come first. For example,
    // [A, B, C] with {C} selected becomes [C, A, B]. The sort reruns whenever the selection
    // changes.
    val allSelectedFirstCategories = remember(selected.value, allCategories) {
      allCategories.sortedBy {
        when {
          selected.value.containsIgnoringSorting(it) -> 0
          else -> 1
        }
      }
    }

    allSelectedFirstCategories.forEach { category ->
      val label = category.label
      // Categories with a null or blank label get no chip, but they remain in allCategories and so
      // are part of what "All" reports.
      if (!label.isNullOrBlank()) {
        val isChipSelected = selected.value.containsIgnoringSorting(category)
        // Read here during composition so that the coroutine in onClick can use the screen width
        // later.
        val configuration = LocalConfiguration.current

        // Tap trace with three categories: from {A}, tapping A gives the empty set and reports all
        // three. From {A, B}, tapping C gives {A, B, C}; that count equals allCategories, so
        // isAllSelected is true and no scroll runs. Scrolling happens only when a chip was added
        // and the result is still a partial selection.
        FilterChip(
          selected = isChipSelected,
          onClick = {
            val previousSelected = selected.value
            selected.value = when {
              isChipSelected && previousSelected.count() == 1 -> emptySet() // returning back to "All" state
              isChipSelected -> previousSelected - category // keeping the current set without current category
              previousSelected.isEmpty() -> setOf(category) // "All" -> current category
              else -> previousSelected + category // keeping the current set and adding current category
            }

            val currentSelected = selected.value.toList().ifEmpty { allCategories }

            onCategoriesSelectedListener(currentSelected)
            val isAllSelected = currentSelected.count() >= allCategories.count()

            if (!isAllSelected &&  currentSelected.count() > previousSelected.count()) {
              // scroll to newly selected chip if chip not visible
              scope.launch {
                // Waits so that recomposition can reorder the chips and onGloballyPositioned can
                // record the chip's new x position before it is read.
                delay(50)

                // The value is the chip's start x in the Row's coordinates, including the 16dp
                // start padding. It is absent if the chip has never been positioned, in which case
                // no scroll happens.
                val buttonStart = chipDistanceFromStart[category]
                if (buttonStart != null) {
                  val start = scrollState.value
                  val end = start + configuration.screenWidthDp.dpToPx
                  // The visible window is taken as the current scroll offset plus the screen width
                  // in pixels. For example, with scroll 0, a 1080px screen and a chip at 1200, it
                  // scrolls to 1200. Only the chip's start edge is tested.
                  if (buttonStart <start  || buttonStart >end )
                    scrollState.animateScrollTo(buttonStart)
                }
              }
            }

          },
          label = { CategoryLabelText(label = label) },
          modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
            // this lambda will run before drawing code
            chipDistanceFromStart[category] = layoutCoordinates.positionInParent().x.toInt()
          },
          leadingIcon = {
            if (isChipSelected) {
              // A check icon marks a selected chip and a plus icon an unselected one, each tinted
              // to match its chip's label color.
              Icon(
                painter = painterResource(id = R.drawable.ic_chip_check),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp),
                tint = actionableText
              )
            } else {
              Icon(
                painter = painterResource(id = R.drawable.ic_chip_plus),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp),
                tint = primaryColor
              )
            }
          },
          shape = chipShape,
          colors = chipColors,
          border = borderStroke
        )
      }
    }
  }
}

/**
 * Owns the scroll state so the title row can react to whether the chip row overflows its width.
 */
@Composable
private fun CategoryHeaderContent(
  allCategories: List<TopicPickerCategory>,
  selectedCategories: List<TopicPickerCategory>? = listOf(),
  onCategoriesSelectedListener: (List<TopicPickerCategory>) -> Unit,
  onSeeAllClick: (() -> Unit)?,
) {
  val scrollState = rememberScrollState()

  // Recomputed whenever maxValue changes; it is above 0 only while the chips are wider than the
  // visible row.
  val showSeeAll = remember(scrollState.maxValue) { scrollState.maxValue > 0 }

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      val packageTabText = stringResource(StringIds.category)
      val textColor = color { textPrimary }

      Text(
        packageTabText,
        modifier = Modifier
          .padding(16.dp)
          .weight(weight = 1f, fill = false)
          .alignByBaseline(),
        color = textColor,
        style = NowComposeTheme.textStyle.headline
      )

      if (showSeeAll) {
        val seeAllText = stringResource(StringIds.seeAllText)
        val textActionable = color { primary }

        val interactionSource = remember { MutableInteractionSource() }
        val rippleIndication = ripple(bounded = true, color = color { primary })
        Text(
          seeAllText,
          modifier = Modifier
            .clickable(
              interactionSource = interactionSource,
              indication = rippleIndication,
            ) {
              // When onSeeAllClick is null the link still shows and ripples, but a click does
              // nothing.
              onSeeAllClick?.invoke()
            }
            .padding(12.dp).alignByBaseline(),
          color = textActionable,
          style = NowComposeTheme.textStyle.subheadOne
        )

        Spacer(modifier = Modifier.width(4.dp))
      }
    }

    // The same scrollState drives the chip row's horizontalScroll, which is what feeds maxValue
    // above.
    CategoryChipGroup(scrollState, allCategories, selectedCategories, onCategoriesSelectedListener)
  }
}

@Composable
fun CategoryHeaderSection(
  allCategories: List<TopicPickerCategory>,
  selectedCategories: List<TopicPickerCategory>? = listOf(),
  onCategoriesSelectedListener: (List<TopicPickerCategory>) -> Unit,
  onSeeAllClick: (() -> Unit)? = null
) {
  // Recomputed only when allCategories changes; selectedCategories plays no part in this check.
  val showDetailsRow = remember(allCategories) {
    allCategories.any { !it.label.isNullOrBlank() }
  }

  // Returning early emits no UI at all, not even the title.
  if (!showDetailsRow) return

  CategoryHeaderContent(allCategories, selectedCategories, onCategoriesSelectedListener, onSeeAllClick)
}

@Composable
private fun CategoryLabelText(label: String) {
  // Labels longer than 30 characters keep their first 30 and gain "...". For example, a
  // 40-character label becomes 33 characters, while one of exactly 30 is left as is.
  val subCategoryTruncatedString = remember(label) {
    when {
      label.length > 30 -> label.take(30) + "..."
      else -> label
    }
  }

  Text(
    subCategoryTruncatedString,
    modifier = Modifier
      .padding(top = 12.dp, bottom = 12.dp),
    style = NowComposeTheme.textStyle.subheadOne
  )
}

@Preview(showBackground = true)
@Composable
fun PreviewCategories() {
  // The first label is 40 characters long, so the preview shows it truncated.
  val categories = listOf(
    TopicPickerCategory("1234567890123456789012345678901234567890", listOf()),
    TopicPickerCategory("Category 1", listOf()),
    TopicPickerCategory("Category 2", listOf())
  )

  // One of three categories is selected, so the chip group starts with a one-item set instead of
  // the "All" state.
  val selectedCategories = listOf(TopicPickerCategory("Category 2", listOf()))

  CategoryHeaderSection(categories, selectedCategories, {}, {})
}
