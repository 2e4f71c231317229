/*
 * Builds a 24 by 24 dp vector icon of a solid right-pointing triangle, filled with the given
 * color, defaulting to black. The result is remembered per color, so recompositions with the same
 * color reuse one ImageVector instead of rebuilding it.
 */
package com.zennetec.nowchat.ui.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
public fun arrowRight(color: Color = Color.Black): ImageVector =
  remember(color, ) {
      ImageVector.Builder(
              name = "ArrowRight",
              defaultWidth = 24.0.dp,
              defaultHeight = 24.0.dp,
              viewportWidth = 24.0f,
              viewportHeight = 24.0f,
          )
          .apply {
              path(
                  fill = SolidColor(color),
                  stroke = null,
                  strokeLineWidth = 1.0f,
                  strokeLineCap = StrokeCap.Butt,
                  strokeLineJoin = StrokeJoin.Miter,
                  strokeLineMiter = 1.0f,
                  pathFillType = PathFillType.NonZero,
              ) {
                  // The triangle runs from (10,7) to the tip at (15,12), then to (10,17), then
                  // back to (10,7), giving a shape 5 units wide and 10 tall.
                  moveTo(10.0f, 7.0f)
                  lineTo(15.0f, 12.0f)
                  lineTo(10.0f, 17.0f)
                  lineTo(10.0f, 7.0f)
                  close()
              }
          }
          .build()
  }
