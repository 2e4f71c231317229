/*
 * Bundles the back-stack state that FormRotationController reads on each destination change.
 */
package app.screen.rotation

import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment

data class OffscreenSnapshot(
    val hideableFragmentPresentInStack: Boolean,
    val offScreenFormScreens: List<FormScreenFragment>
)
