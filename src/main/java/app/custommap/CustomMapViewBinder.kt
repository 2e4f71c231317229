/*
 * Picks the views of a custom map parameter from one of two layout bindings and exposes them as
 * fields. Whenever the fragment template binding is non-null its views are used, otherwise the
 * item binding's views. The init block resolves every field once in a fixed order, attaches the
 * map listener to a MapViewAdapter and chains the accessibility traversal order. Callers then read
 * the fields, toggle accessibility of the header views while the selected floors modal is open,
 * and can show the prebuilt alert dialog.
 */
package app.custommap

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.documents.templates.custom_map.MapController
import com.zennetec.sdk.utils.AccessibilityUtils
import app.custommap.FragmentParameterCustomMapTemplateBinding
import app.custommap.ItemParameterCustomMapBinding
import app.resources2.StyleIds

class CustomMapViewBinder(
    itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
    fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?,
    mapViewListener: MapListener
) {
    /**
     * Always set to a MapViewAdapter, even when no map view was found. The other fields hold null
     * when the chosen binding lacks that view; if both bindings are null, every view, the context
     * and the dialog are null.
     */
    val mapViewManager: MapController?
    val imageView: ImageView?
    val carouselList: RecyclerView?
    val selectedList: RecyclerView?
    val firstButton: AppCompatButton?
    val secondButton: AppCompatButton?
    private val titleView: TextView?
    val context: Context?
    val overlayView: View?
    val carouselRecyclerView: RecyclerView?
    private val rootLayout: ConstraintLayout?
    private val dividerView: View?
    val dialog: AlertDialog?


    init {
        rootLayout = resolveLayout(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        mapViewManager = createMapViewManager(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        carouselRecyclerView = resolveCarouselRecyclerView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        context = resolveContext(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        imageView = resolveImageView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        overlayView = resolveOverlayView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        // carouselList gets the floor switcher list of the item layout or itemList of the fragment
        // layout; the carousel itself is carouselRecyclerView.
        carouselList = resolveFloorSwitcherList(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        selectedList = resolveSelectedList(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        firstButton = resolveFirstButton(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        secondButton = resolveSecondButton(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        titleView = resolveTitleView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        dividerView = resolveDividerView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        // Runs after context is assigned. Placed earlier, it would read the not yet initialized
        // field as null, and no dialog would exist.
        dialog = createDialog()
        // The listener is set on the adapter even when the adapter wraps no map view.
        mapViewManager?.setMapViewListener(mapViewListener)

        // Must follow all view assignments, since it links the resolved views by id.
        linkAccessibilityOrder()
    }

    /**
     * The single switch used by every resolver: a non-null fragment binding selects the fragment
     * layout even if the item binding is also supplied.
     */
    private fun hasFragmentBinding(fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?) =
        fragmentParameterCustomMapTemplateBinding != null

    /**
     * Chains screen reader order first button, second button, title, image, divider by making each
     * view traverse after its predecessor's id. A link is skipped when either end is missing, so a
     * null title breaks the chain between second button and image, while the image-to-divider link
     * remains.
     */
    private fun linkAccessibilityOrder() {

        firstButton?.let { buttonView ->
            secondButton?.setAccessibilityTraversalAfter(buttonView.id)
        }
        secondButton?.let { buttonView ->
            titleView?.setAccessibilityTraversalAfter(buttonView.id)
        }

        titleView?.let { titleView ->
            imageView?.setAccessibilityTraversalAfter(titleView.id)
        }
        imageView?.let { imageView ->
            dividerView?.setAccessibilityTraversalAfter(imageView.id)
        }
    }

    private fun resolveFirstButton(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): AppCompatButton? {
        // The safe call is still needed in the true branch: the null check sits in another
        // function, so the compiler does not smart cast the binding.
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.actionButton
        } else {
            itemParameterCustomMapBinding?.firstButton
        }
    }

    private fun resolveTitleView(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): TextView? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            // The fragment layout supplies captionView as the title.
            fragmentParameterCustomMapTemplateBinding?.captionView
        } else {
            itemParameterCustomMapBinding?.titleView
        }
    }

    private fun resolveDividerView(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): View? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.divider
        } else {
            itemParameterCustomMapBinding?.dividerView
        }
    }

    private fun resolveFloorSwitcherList(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): RecyclerView? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.itemList
        } else {
            itemParameterCustomMapBinding?.floorSwitcherList
        }
    }

    private fun resolveCarouselRecyclerView(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): RecyclerView? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            // The fragment layout supplies chartList as the carousel.
            fragmentParameterCustomMapTemplateBinding?.chartList
        } else {
            itemParameterCustomMapBinding?.carouselRecyclerView
        }
    }

    private fun resolveContext(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): Context? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.root?.context
        } else {
            itemParameterCustomMapBinding?.root?.context
        }
    }

    private fun createMapViewManager(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): MapController {
        // Unlike the other resolvers, this does not return the view but wraps it, possibly null,
        // in a new MapViewAdapter.
        val mapView = if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.mapView
        } else {
            itemParameterCustomMapBinding?.mapView
        }
        return MapViewAdapter(mapView)
    }

    private fun resolveOverlayView(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): View? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.overlay
        } else {
            itemParameterCustomMapBinding?.overlayView
        }
    }

    private fun resolveImageView(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): ImageView? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            // In the fragment layout the imageView field holds closeIcon, while the item layout
            // supplies floorImageView. Both feed the accessibility chain and the hiding below.
            fragmentParameterCustomMapTemplateBinding?.closeIcon
        } else {
            itemParameterCustomMapBinding?.floorImageView
        }
    }

    private fun resolveSecondButton(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): AppCompatButton? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            fragmentParameterCustomMapTemplateBinding?.secondaryButton
        } else {
            itemParameterCustomMapBinding?.secondButton
        }
    }

    private fun resolveSelectedList(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?
    ): RecyclerView? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            // The fragment layout supplies resultList as the selected items list.
            fragmentParameterCustomMapTemplateBinding?.resultList
        } else {
            itemParameterCustomMapBinding?.selectedItemsList
        }
    }

    private fun resolveLayout(itemParameterCustomMapBinding: ItemParameterCustomMapBinding?, fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?): ConstraintLayout? {
        return if (hasFragmentBinding(fragmentParameterCustomMapTemplateBinding)) {
            // The fragment layout contributes its footer here rather than a root layout.
            fragmentParameterCustomMapTemplateBinding?.footer
        } else {
            itemParameterCustomMapBinding?.rootLayout
        }
    }

    /**
     * While the selected floors modal shows, the divider, title and image are excluded from
     * accessibility. Otherwise they are set to YES explicitly rather than restored to AUTO.
     * Buttons and lists are never touched here.
     */
    fun setAccessibilityHidden(showingSelectedFloorsModal: Boolean) {
        if (showingSelectedFloorsModal) {
            dividerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            imageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            dividerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            imageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Public and not cached: each call builds a new dialog, but init stores only the first in the
     * dialog field. Nothing here shows it; the caller must call show.
     */
    fun createDialog(): AlertDialog? {
        // The lambda parameter shadows the context field. Inside apply, this.context is the
        // dialog's own context, built with the alert theme, and it is used for both strings.
        return context?.let { context ->
            AlertDialog.Builder(context, StyleIds.alertDialogTheme).create().apply {
                setTitle(R.string.alerts_previous_selections_unavailable_title)
                setMessage(this.context.getString(R.string.alerts_previous_selections_unavailable))
                // The positive button only dismisses; no other action is attached.
                setButton(DialogInterface.BUTTON_POSITIVE, this.context.getString(com.zennetec.lang.R.string.common_ok)) { di, _ -> di.dismiss() }
            }
        }
    }

    /**
     * Reports false when no context was resolved, so with no binding the layout is treated as
     * non-tablet.
     */
    fun isTablet() = context?.let { AccessibilityUtils.isTablet(it) } ?: false
}
