/*
 * Adjusts how views appear to accessibility services. It detects enabled spoken-feedback services,
 * states selection, marks headings, moves accessibility focus, hides non-heading descendants, and
 * strips collection semantics from a RecyclerView and its rows. The RecyclerView path creates one
 * delegate and applies its item delegate both to the current children and to every child attached
 * later, so rows bound after installation also lose their collection info. setHeading uses the
 * service check to decide touch-mode focusability.
 */
package app.snackbar2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import app.resources.StringIds

class AccessibilityHelpers {
    /**
     * Accessibility helpers: accessibility service detection, state descriptions,
     * child visibility, and recycler view collection suppression.
     */
    companion object AccessibilityHelper {

        /**
         * Strips the RecyclerView's collection semantics: the list node reports View as its class
         * with no collection info, and each row loses its collection-item info.
         */
        private class CollectionSuppressingDelegate(recyclerView: RecyclerView) :
            RecyclerViewAccessibilityDelegate(recyclerView) {
            /**
             * Reports the plain View class and clears list position data on events (count 0,
             * indices -1), so services have no item positions to announce.
             */
            private fun overrideEventClassName(event: AccessibilityEvent) {
                event.className = View::class.java.name
                event.itemCount = 0
                event.fromIndex = -1
                event.toIndex = -1
            }

            /**
             * Created once per delegate and shared by all rows; it is returned both by the
             * getItemDelegate override and by getCompatItemDelegate.
             */
            private val itemDelegate = object : ItemDelegate(this) {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The super call fills in the default row info first, and only then is the
                    // collection-item info cleared; the reverse order would let the default
                    // overwrite the null.
                    info.setCollectionItemInfo(null)
                }

                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                    overrideEventClassName(event)
                }
            }

            override fun getItemDelegate(): AccessibilityDelegateCompat = itemDelegate

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = View::class.java.name
                info.setCollectionInfo(null)
            }

            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                overrideEventClassName(event)
            }

            /**
             * Exposes the same item delegate so that installAccessibilityDelegate can set it
             * directly on child views.
             */
            fun getCompatItemDelegate(): ItemDelegate = itemDelegate
        }

        /**
         * Checks if no spoken-feedback accessibility services are enabled.
         */
        fun hasNoAccessibilityServices(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val serviceList = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)

            // A null list from the manager is treated like an empty one and gives true.
            return serviceList.isNullOrEmpty()
        }

        /**
         * Checks if any spoken-feedback accessibility services are enabled; false for a null context.
         */
        private fun hasAccessibilityServices(context: Context?): Boolean {
            return if (context != null) !hasNoAccessibilityServices(context) else false
        }

        /**
         * Sets the state description for accessibility based on selection state.
         */
        fun applyStateDescription(
            info: AccessibilityNodeInfoCompat,
            selected: Boolean,
            host: View,
        ) {
            info.stateDescription = if (selected) {
                host.resources.getString(StringIds.selected)
            } else {
                host.resources.getString(StringIds.unselected)
            }
            // The click action label names the state the click leads to: a selected item offers
            // the unselected label, and an unselected item the selected one.
            val action = if (selected) {
                host.resources.getString(StringIds.unselected)
            } else {
                host.resources.getString(StringIds.selected)
            }
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, action)
            )
        }

        /**
         * Installs a collection-suppressing accessibility delegate on a RecyclerView.
         */
        fun installAccessibilityDelegate(binding: RecyclerView) {
            val delegate = CollectionSuppressingDelegate(binding)
            binding.setAccessibilityDelegateCompat(delegate)

            // Children already attached get the item delegate now; the listener below covers rows
            // attached later.
            for (i in 0 until binding.childCount) {
                val child = binding.getChildAt(i)
                ViewCompat.setAccessibilityDelegate(child, delegate.getCompatItemDelegate())
            }

            binding.addOnChildAttachStateChangeListener(
                object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        ViewCompat.setAccessibilityDelegate(view, delegate.getCompatItemDelegate())
                    }

                    // Nothing is reset on detach, so a detached row keeps the item delegate.
                    override fun onChildViewDetachedFromWindow(view: View) {}
                }
            )
        }

        /**
         * Marks all non-heading children as not important for accessibility.
         */
        fun hideNonHeadingChildren(view: View) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // Headings are left unchanged. Other children get NO, which hides only that
                    // view and not its descendants, hence the recursion below.
                    if (child.isAccessibilityHeading.not()) {
                        ViewCompat.setImportantForAccessibility(
                            child,
                            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
                        )
                    }
                    // The recursion also descends into hidden groups, so nested headings stay
                    // reachable.
                    if (child is ViewGroup) {
                        hideNonHeadingChildren(child)
                    }
                }
            }
        }

        /**
         * Marks a view as an accessibility heading and makes a heading focusable in touch mode
         * when accessibility services are enabled.
         */
        fun setHeading(view: View?, isHeader: Boolean) {
            if (view != null) {
                ViewCompat.setAccessibilityHeading(view, isHeader)
                // The view is marked important even when isHeader is false.
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                view.isFocusableInTouchMode = isHeader && hasAccessibilityServices(view.context)
            }
        }

        /**
         * Requests accessibility focus on a non-null view and sends a selected event.
         */
        fun requestAccessibilityFocus(view: View?) {
            if (view != null) {
                view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
        }
    }
}
