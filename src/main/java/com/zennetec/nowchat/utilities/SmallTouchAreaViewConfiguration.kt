/*
 * Wraps a Compose ViewConfiguration. It passes through the timing, slop, handwriting and fling
 * values of the original. It replaces only the minimum touch target size, using the given width
 * and height read as dp.
 */
package com.zennetec.nowchat.utilities

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Suppress("OVERRIDE_DEPRECATION")
class SmallTouchAreaViewConfiguration(
  private val originalViewConfiguration: ViewConfiguration,
  private val width: Int,
  private val height: Int
) : ViewConfiguration {
  override val longPressTimeoutMillis: Long
    get() = originalViewConfiguration.longPressTimeoutMillis
  override val doubleTapMinTimeMillis: Long
    get() = originalViewConfiguration.doubleTapMinTimeMillis
  override val doubleTapTimeoutMillis: Long
    get() = originalViewConfiguration.doubleTapTimeoutMillis
  override val touchSlop: Float
    get() = originalViewConfiguration.touchSlop
  override val handwritingSlop: Float
    get() = originalViewConfiguration.handwritingSlop
  override val handwritingGestureLineMargin: Float
    get() = originalViewConfiguration.handwritingGestureLineMargin
  /**
   * Unlike the getters above, this is fixed at construction; for example width 24 and height 24
   * give a 24.dp square.
   */
  override val minimumTouchTargetSize: DpSize = DpSize(width.dp, height.dp)
  override val maximumFlingVelocity: Float
    get() = originalViewConfiguration.maximumFlingVelocity
}
