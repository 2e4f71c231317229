package com.zennetec.sdk.ui.layoutbehaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Behavior of a layout (the calendar's date picker drawer) that is either expanded or collapsed.
 * The context and attributes are those of a behavior inflated from a layout; both may be null
 * when it is created in code (CoordinatorLayout.Behavior reads neither).
 */
open class ExpandableLayoutBehavior<V : View>(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>() {

    /** Expanded shows the whole month grid; collapsed shows a single week. */
    enum class ExpansionState { Expanded, Collapsed }
}
