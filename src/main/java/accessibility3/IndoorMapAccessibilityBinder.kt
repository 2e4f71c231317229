/*
 * Sets TalkBack reading order and spoken descriptions on the indoor map view bindings. The
 * screen-level methods chain views with setAccessibilityTraversalAfter, where each call makes a
 * view read after the one whose id it receives. They then attach descriptions from string
 * resources, formatted with the views' current text or with templates built elsewhere. renderRoute
 * and renderRouteOverview follow one path: they anchor footer.legendButton, let
 * updateTraversalOrder link the views after it, then setRouteInfoDescription and
 * updateLocationButtonDescription finish the labels. Text is read when a method runs, so calls
 * belong after the bound views hold their final text.
 */
package accessibility3

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import app.binding2.EditStartLocationBinding
import app.binding2.ItemDetailBinding3
import app.binding2.MultiViewBinding
import app.binding2.ProgressImageBinding
import app.binding2.RecyclerBinding
import app.indoormap.reservation2.IndoorMapReservationPointOfInterestItem as ReservationPointOfInterestItem
import app.locale.LocaleStringFormatter
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.viewmodel.state.FentelinState
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import floor.indicator.DirectionIndicator
import location.LocationButtonState
import location.LocationTarget
import app.result.successUnit

/**
 * Sets TalkBack reading order and spoken labels for the indoor map fentelin screens; the methods
 * that return a Result only ever return success.
 */
internal class IndoorMapAccessibilityBinder(
    private val context: Context,
) : FentelinBinder {
    /**
     * Links one chain: subtitle, title, contentLayout, search card, legend button, header label,
     * the error panel's close and expand buttons, then retryButton. A link names only its
     * predecessor, so inserting a view means pointing it at the previous id and repointing the
     * next view at it.
     */
    override fun bindView(binding: ProgressImageBinding) {
        with(binding) {
            emptyBinding.titleView.setAccessibilityTraversalAfter(emptyBinding.subtitleView.id)
            emptyBinding.contentLayout.setAccessibilityTraversalAfter(emptyBinding.titleView.id)
            searchBinding.cardView.setAccessibilityTraversalAfter(emptyBinding.contentLayout.id)
            searchBinding.legendButton.setAccessibilityTraversalAfter(searchBinding.cardView.id)
            headerBinding.labelText.setAccessibilityTraversalAfter(searchBinding.legendButton.id)
            errorBinding.closeButton.setAccessibilityTraversalAfter(headerBinding.labelText.id)
            errorBinding.expandButton.setAccessibilityTraversalAfter(errorBinding.closeButton.id)
            retryButton.setAccessibilityTraversalAfter(errorBinding.expandButton.id)

            // A fixed toolbar-title string replaces what TalkBack would otherwise read from the
            // title's text.
            emptyBinding.titleView.contentDescription =
                context.getString(R.string.indoor_map_content_description_start_location_toolbar_title)
        }
    }

    /**
     * The edit-start-location screen's reading order, in the same sequence as [bindView]: toolbar,
     * more-actions card, banner message, the two map controls, then the retry button.
     */
    override fun apply(binding: EditStartLocationBinding) {
        with(binding) {
            emptyBinding.tvSave.setAccessibilityTraversalAfter(emptyBinding.closeButton.id)
            searchBinding.cvMoreActions.setAccessibilityTraversalAfter(emptyBinding.tvSave.id)
            searchBinding.closeButton.setAccessibilityTraversalAfter(searchBinding.cvMoreActions.id)
            headerBinding.messageText.setAccessibilityTraversalAfter(searchBinding.closeButton.id)
            errorBinding.closeButton.setAccessibilityTraversalAfter(headerBinding.messageText.id)
            errorBinding.expandButton.setAccessibilityTraversalAfter(errorBinding.closeButton.id)
            headerBinding.retryButton.setAccessibilityTraversalAfter(errorBinding.expandButton.id)
        }
    }

    /**
     * details.root heads the chain here, followed by the legend button, quaternaryButton, the icon
     * panel, toolbar.detailLayout and action button2; the tertiary, primary and secondary buttons
     * get no links in this method.
     */
    override fun renderState(
        binding: MultiViewBinding,
        state: FentelinState
    ): Result<Unit> {
        with(binding) {
            // details.root is put into the accessibility tree, and the next line anchors the
            // legend button to it; renderRoute sets NO and anchors the legend button elsewhere.
            details.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            footer.legendButton.setAccessibilityTraversalAfter(details.root.id)
            button.quaternaryButton.setAccessibilityTraversalAfter(footer.legendButton.id)
            // The close button follows the quaternary button, which follows the footer legend
            // button.
            icon.includedBinding.closeButton.setAccessibilityTraversalAfter(button.quaternaryButton.id)
            icon.includedBinding.expandButton.setAccessibilityTraversalAfter(icon.includedBinding.closeButton.id)
            icon.button.setAccessibilityTraversalAfter(icon.includedBinding.expandButton.id)
            toolbar.detailLayout.setAccessibilityTraversalAfter(icon.button.id)
            toolbar.actionInclude.button2.setAccessibilityTraversalAfter(toolbar.detailLayout.id)
            updateLocationButtonDescription(binding, state.locationButtonState)
            // Focusable only while AccessibilityUtils reports accessibility enabled; the value is
            // recomputed on every call, so a change in that setting applies on the next render.
            toolbar.detailLayout.isFocusable =
                AccessibilityUtils.isAccessibilityEnabled(binding.root.context)
            // Wraps the title's current text in the destination template; if this runs before the
            // text is set, it speaks the old or empty title.
            toolbar.titleView.contentDescription = LocaleStringFormatter.getStringFromContext(
                context,
                R.string.indoor_maps_indoor_map_destination_location,
                toolbar.titleView.text
            )
        }
        return Result.successUnit()
    }

    /**
     * Labels the footer title with the all-selected string and renames the status text's click
     * action; both are fixed strings that do not depend on any state.
     */
    override fun bindHeader(binding: RecyclerBinding): Result<Unit> {
        binding.footer.titleView.contentDescription =
            context.getString(R.string.parameter_screen_all_button_selected_state)
        setSelectedActionLabel(binding.footer.statusText)
        return Result.successUnit()
    }

    override fun bindPointsOfInterest(
        binding: ItemDetailBinding3,
        allPointOfInterestItems: List<ReservationPointOfInterestItem>
    ): Result<Unit> {
        // The floor label is captured now; the description does not follow later changes to the
        // title text.
        val floorText = binding.titleView.text
        // Only selected items count: with three items of which two are selected, tvXSelected is
        // described with 2, and an empty list gives 0.
        val selectedPoiItems = allPointOfInterestItems.filter { it.isSelected }
        binding.titleView.contentDescription = LocaleStringFormatter.getStringFromContext(
            context,
            R.string.parameter_screen_custom_map_floor_text_content_description,
            floorText
        )
        binding.iconView.contentDescription =
            context.getString(R.string.parameter_screen_indoor_map_switch_floor_message)
        binding.chartPanel.expandButton.contentDescription =
            context.getString(R.string.indoor_maps_zoom_in_content_description)
        binding.chartPanel.closeButton.contentDescription =
            context.getString(R.string.indoor_maps_zoom_out_content_description)
        binding.bottomContainer.contentDescription =
            context.getString(R.string.parameter_screen_custom_map_mapview_description)
        // This label comes from the separately imported common R class, not this module's R.
        binding.fifthRow.allButton.contentDescription =
            context.getString(com.zennetec.lang.R.string.common_all)
        binding.fifthRow.tvXSelected.contentDescription = LocaleStringFormatter.getStringFromContext(
            context,
            R.string.indoor_maps_selected_instance,
            selectedPoiItems.size
        )
        setSelectedActionLabel(binding.fifthRow.tvXSelected)
        return Result.successUnit()
    }

    /**
     * Keeps details.root in the accessibility tree and anchors the legend button to it, whereas
     * renderRoute removes it and anchors to the top sheet title.
     */
    override fun renderRouteOverview(
        binding: MultiViewBinding,
        contentDescriptionTemplate: ContentDescriptionTemplate.RouteOverviewContentDescriptionTemplate,
        state: FentelinState
    ): Result<Unit> {
        with(binding) {
            details.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            footer.legendButton.setAccessibilityTraversalAfter(details.root.id)
            // Relinks the close button and the views after it; footer.legendButton must already be
            // placed, which the line above does.
            updateTraversalOrder(binding, state)
            with(contentDescriptionTemplate.routePreferenceContentDescription) {
                // Format arguments go in the order travel time, remaining distance, arrival, so
                // the template's placeholders must follow that order.
                toolbar.statusInclude.rootView.contentDescription = LocaleStringFormatter.getStringFromContext(
                    context,
                    routePreferenceContentDescriptionTemplate,
                    estimatedTravelTime,
                    remainingTravelDistance,
                    estimatedTimeOfArrival
                )
            }
            setRouteInfoDescription(binding)
            updateLocationButtonDescription(binding, state.locationButtonState)
        }
        return Result.successUnit()
    }

    /**
     * During navigation details.root is excluded from accessibility, so the legend button is
     * anchored to info.titleView, which carries the spoken distance and instruction.
     */
    override fun renderRoute(
        binding: MultiViewBinding,
        contentDescriptionTemplate: ContentDescriptionTemplate.NavigationContentDescriptionTemplate,
        state: FentelinState
    ): Result<Unit> {
        with(binding) {
            details.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            footer.legendButton.setAccessibilityTraversalAfter(info.titleView.id)
            updateTraversalOrder(binding, state)
            with(contentDescriptionTemplate) {
                // Formats the top sheet template with distance first and instruction second; the
                // instruction is, for example, the first step's title from
                // TopSheetDescriptionFactoryImpl.
                info.titleView.contentDescription =
                    LocaleStringFormatter.getStringFromContext(
                        context,
                        topSheetContentDescriptionTemplate.topSheetContentDescriptionTemplate,
                        topSheetContentDescriptionTemplate.distance,
                        topSheetContentDescriptionTemplate.instruction
                    )
            }
            with(contentDescriptionTemplate.routePreferenceContentDescription) {
                // Same status description and argument order as in renderRouteOverview.
                toolbar.statusInclude.rootView.contentDescription = LocaleStringFormatter.getStringFromContext(
                    context,
                    routePreferenceContentDescriptionTemplate,
                    estimatedTravelTime,
                    remainingTravelDistance,
                    estimatedTimeOfArrival
                )
            }
            // The footer route info is read from the footer's own texts, separate from the
            // template values above.
            setRouteInfoDescription(binding)
            updateLocationButtonDescription(binding, state.locationButtonState)
        }
        return Result.successUnit()
    }

    /**
     * Links the views after footer.legendButton. The segment between it and the icon panel's close
     * button depends on the direction indicator: a segment selector inserts tertiary, primary and
     * secondary, a floor indicator inserts quaternary, and any other indicator puts the close
     * button straight after the legend button.
     */
    private fun updateTraversalOrder(
        binding: MultiViewBinding,
        state: FentelinState
    ) {
        with(binding) {
            when (state.directionIndicator) {
                is DirectionIndicator.DirectionSegmentSelector -> {
                    button.tertiaryButton.setAccessibilityTraversalAfter(footer.legendButton.id)
                    button.primaryButton.setAccessibilityTraversalAfter(button.tertiaryButton.id)
                    button.secondaryButton.setAccessibilityTraversalAfter(button.primaryButton.id)
                    icon.includedBinding.closeButton.setAccessibilityTraversalAfter(button.secondaryButton.id)
                }

                is DirectionIndicator.FloorIndicator -> {
                    button.quaternaryButton.setAccessibilityTraversalAfter(footer.legendButton.id)
                    icon.includedBinding.closeButton.setAccessibilityTraversalAfter(button.quaternaryButton.id)
                }

                else -> icon.includedBinding.closeButton.setAccessibilityTraversalAfter(footer.legendButton.id)
            }

            // From here the order is the same for every indicator: expand button, location button,
            // footer include, detailLayout, status include, action container, button1.
            icon.includedBinding.expandButton.setAccessibilityTraversalAfter(icon.includedBinding.closeButton.id)
            icon.button.setAccessibilityTraversalAfter(icon.includedBinding.expandButton.id)
            toolbar.footerInclude.root.setAccessibilityTraversalAfter(icon.button.id)
            toolbar.detailLayout.setAccessibilityTraversalAfter(toolbar.footerInclude.root.id)
            toolbar.statusInclude.root.setAccessibilityTraversalAfter(toolbar.detailLayout.id)
            toolbar.actionInclude.container.setAccessibilityTraversalAfter(toolbar.statusInclude.root.id)
            toolbar.actionInclude.button1.setAccessibilityTraversalAfter(toolbar.actionInclude.container.id)
            // One optional action button is linked between button1 and recyclerView, and button4
            // is checked first. With both visible, button3 gets no link here; with neither
            // visible, recyclerView follows button1 directly.
            when {
                ViewUtils.isViewVisible(toolbar.actionInclude.button4) -> {
                    toolbar.actionInclude.button4.setAccessibilityTraversalAfter(toolbar.actionInclude.button1.id)
                    toolbar.recyclerView.setAccessibilityTraversalAfter(toolbar.actionInclude.button4.id)
                }

                ViewUtils.isViewVisible(toolbar.actionInclude.button3) -> {
                    toolbar.actionInclude.button3.setAccessibilityTraversalAfter(toolbar.actionInclude.button1.id)
                    toolbar.recyclerView.setAccessibilityTraversalAfter(toolbar.actionInclude.button3.id)
                }

                else -> toolbar.recyclerView.setAccessibilityTraversalAfter(toolbar.actionInclude.button1.id)
            }
        }
    }

    private fun updateLocationButtonDescription(
        binding: MultiViewBinding,
        locationButtonConfiguration: LocationButtonState
    ) {
        // Hidden changes nothing, so the icon button keeps the description it already had from the
        // last visible state or the layout.
        when (locationButtonConfiguration) {
            is LocationButtonState.Visible -> {
                when (locationButtonConfiguration.locationButtonInfo.location) {
                    LocationTarget.CurrentLocation -> {
                        binding.icon.button.contentDescription =
                            context.getString(R.string.indoor_map_current_location_content_description)
                    }

                    LocationTarget.Destination -> {
                        binding.icon.button.contentDescription =
                            context.getString(R.string.indoor_maps_accessibility_destination_label)
                    }
                }
            }

            is LocationButtonState.Hidden -> Unit
        }
    }

    /**
     * Replaces the spoken label of the view's click action with the selected-button string,
     * passing a null command; it is used for both the header status text and tvXSelected.
     */
    private fun setSelectedActionLabel(tvXSelected: View) {
        ViewCompat.replaceAccessibilityAction(
            tvXSelected,
            AccessibilityActionCompat.ACTION_CLICK,
            context.getString(R.string.indoor_map_selected_button_accessibility_action),
            null
        )
    }

    /**
     * Captures the footer's time, distance and arrival texts at call time inside a node-info
     * callback, so TalkBack speaks these values until this runs again. The delegate is cleared
     * before the callback is attached.
     */
    private fun setRouteInfoDescription(binding: MultiViewBinding) {
        with(binding) {
            val estimatedTime = toolbar.footerInclude.titleText.text
            val remainingDistance = toolbar.footerInclude.subtitleText.text
            val estimatedTimeOfArrival = toolbar.footerInclude.leftText.text
            AccessibilityUtils.clearAccessibilityDelegate(toolbar.footerInclude.root)
            with(AccessibilityUtils) {
                toolbar.footerInclude.root.setAccessibilityNodeInfo {
                    describeRouteInfoRoot(
                        binder = this@IndoorMapAccessibilityBinder,
                        estimatedTime = estimatedTime,
                        remainingDistance = remainingDistance,
                        estimatedTimeOfArrival = estimatedTimeOfArrival,
                        info = this
                    )
                }
            }
        }
    }

    private fun describeRouteInfoRoot(
        binder: IndoorMapAccessibilityBinder,
        estimatedTime: CharSequence,
        remainingDistance: CharSequence,
        estimatedTimeOfArrival: CharSequence,
        info: AccessibilityNodeInfoCompat
    ) {
        // The role is the plain string "Button" taken from the class's simple name, so the footer
        // is announced with that role.
        val className = Button::class.java.simpleName
        info.roleDescription = className
        // Formatted with time, distance and arrival, the values captured by
        // setRouteInfoDescription.
        info.contentDescription = LocaleStringFormatter.getStringFromContext(
            binder.context,
            R.string.indoor_maps_indoor_map_from_location,
            estimatedTime,
            remainingDistance,
            estimatedTimeOfArrival
        )
    }
}
