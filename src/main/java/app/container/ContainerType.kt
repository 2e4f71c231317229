/*
 * Models the kinds of screen container, one standard and four tabbed, and maps each CameraState to
 * its container kind.
 */
package app.container

import ui.map.CameraState

sealed class ContainerType {
    sealed class TabbedContainerType : ContainerType() {
        object ScrollableContainer : TabbedContainerType()
        object DynamicMenuContainer : TabbedContainerType()
        object FullScreenContainer : TabbedContainerType()
        object SingleTabContainer : TabbedContainerType()
    }

    object StandardContainer : ContainerType()

    companion object {
        /**
         * The when is used as an expression with no else branch, so every CameraState must be
         * listed here, and adding a state stops compilation until it is mapped.
         */
        fun CameraState.forType(): ContainerType {
            return when (this) {
                CameraState.Standard -> StandardContainer
                CameraState.FullScreen -> TabbedContainerType.FullScreenContainer
                CameraState.Scrollable -> TabbedContainerType.ScrollableContainer
                CameraState.SingleTab -> TabbedContainerType.SingleTabContainer
                CameraState.DynamicMenu -> TabbedContainerType.DynamicMenuContainer
            }
        }
    }
}
