/*
 * Draws the pinned header of the language list. It is a column on the dialog background that holds
 * the fragment's current-language section, then a 67dp row with the localized all-languages label,
 * then a thin divider. The private getters select ThemeColors fields and are passed to the theme
 * color helper as function references, so each color comes from the active theme during
 * composition. The fragment supplies the strings, the resources and the current-language section.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.setting.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.model.ThemeColors
import theme.color
import app.ui.util.DensityUtils
import com.zennetec.mobilesky.R
import com.zennetec.nowviews.composeTextView
import com.zennetec.sdk.rest.models.language.InstanceLanguageModel

class StickyHeaderContent(
  private val fragment: InstanceLanguageFragment,
  private val model: InstanceLanguageModel
) {

  private fun getSurfaceColor(colors: ThemeColors): Int {
    return colors.dialogBackgroundColor
  }

  private fun getTextColor(colors: ThemeColors): Int {
    return colors.dialogTitleColor
  }

  private fun getDividerColor(colors: ThemeColors): Int {
    return colors.themeColorLowerAltV
  }

  @Composable
  fun drawStickyHeader(scope: LazyItemScope, i: Int) {
    Column(
      modifier = Modifier.background(color = color(block = ::getSurfaceColor)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The current-language block comes first, so it sits above the label inside the same pinned
      // header.
      fragment.currentLanguageSection(model = model)
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(67.dp),
        contentAlignment = Alignment.CenterStart
      ) {
        // textColor takes an ARGB Int, so the Compose Color is converted. The 16 font size is
        // turned from sp into pixels using the fragment context's resources.
        composeTextView(
          text = fragment.getString(R.string.settings_all_languages),
          modifier = Modifier.padding(horizontal = 16.dp),
          textColor = color(block = ::getTextColor).toArgb(),
          fontSize = DensityUtils.spToPx(16f, fragment.context?.resources)
        )
      }

      // A half-dp divider, inset 16dp on both sides to line up with the label's horizontal
      // padding.
      Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = color(block = ::getDividerColor),
        thickness = 0.5.dp
      )
    }
  }
}
