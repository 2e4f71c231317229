/*
 * Contract for hiding and showing a single view.
 */
package view.animation

import android.view.View

internal interface ViewVisibilityAnimator {
    fun hide(view: View)
    fun show(view: View)
}
