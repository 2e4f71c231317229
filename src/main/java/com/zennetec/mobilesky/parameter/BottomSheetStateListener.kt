/*
 * Bottom-sheet callback that reacts only to state changes, never to sliding. When a drag starts,
 * it either forces the sheet to expanded or hides it. In the hide case it also tells the fragment
 * the cluster list is hidden and stops listening. Any hidden state is reported to the fragment,
 * and an expanded or collapsed sheet moves accessibility focus to the subtitle.
 */
package com.zennetec.mobilesky.parameter

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener internal constructor(
    val expandOnShow: Boolean,
    val behavior: BottomSheetBehavior<View>,
    val fragment: ParameterTemplateFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if(newState == BottomSheetBehavior.STATE_DRAGGING && expandOnShow) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Once the hide is reported, this callback unregisters itself, so later state changes of
        // this sheet are no longer seen here.
        if(newState == BottomSheetBehavior.STATE_DRAGGING && !expandOnShow) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            fragment.setClusterListState(BottomSheetBehavior.STATE_HIDDEN)
            behavior.removeBottomSheetCallback(this)
        }
        // Covers a sheet reaching the hidden state in any way, not only through the drag branch
        // above.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.setClusterListState(BottomSheetBehavior.STATE_HIDDEN)
        }
        // Reads the behavior's current state rather than newState. If the binding or subtitle view
        // is null, no event is sent.
        if(behavior.state == BottomSheetBehavior.STATE_EXPANDED || behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.binding?.subtitleView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
