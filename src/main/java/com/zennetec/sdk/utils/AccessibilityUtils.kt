package com.zennetec.sdk.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.ui.sgv.views.LinearLayoutSGView
import java.util.WeakHashMap

/**
 * Screen-reader helpers: whether accessibility services run, spoken announcements, and the
 * description, role, state and actions a view reports to them.
 *
 * The node-info setters of one view are kept together under their own names and applied by one
 * delegate, so a view can get a class name, a hint and a click label from different calls, and a
 * rebound view replaces its earlier values instead of stacking delegates.
 */
object AccessibilityUtils {

    private val nodeInfoUpdates = WeakHashMap<View, LinkedHashMap<String, (AccessibilityNodeInfoCompat) -> Unit>>()

    private fun manager(context: Context?): AccessibilityManager? =
        context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /** Any accessibility service is on. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean = manager(context)?.isEnabled == true

    /** A screen reader (touch exploration) is on. */
    @JvmStatic
    fun isScreenReaderEnabled(context: Context?): Boolean {
        val manager = manager(context) ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    @JvmStatic
    fun isTalkBackEnabled(context: Context?): Boolean = isScreenReaderEnabled(context)

    @JvmStatic
    fun isTalkbackEnabled(context: Context?): Boolean = isScreenReaderEnabled(context)

    /** Carousels scroll on their own only while no screen reader is reading them. */
    @JvmStatic
    fun isAutoScrollAllowed(context: Context?): Boolean = !isScreenReaderEnabled(context)

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    // Announcements

    /** Speaks the message through the running accessibility services; nothing when none runs. */
    @JvmStatic
    fun announce(manager: AccessibilityManager?, message: CharSequence?, packageName: String?) {
        if (manager == null || !manager.isEnabled || message.isNullOrEmpty()) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(message)
        event.packageName = packageName
        event.className = AccessibilityUtils::class.java.name
        manager.sendAccessibilityEvent(event)
    }

    @JvmStatic
    fun announce(context: Context?, message: CharSequence?) =
        announce(manager(context), message, context?.packageName)

    @JvmStatic
    fun announceForAccessibility(manager: AccessibilityManager?, message: CharSequence?, packageName: String?) =
        announce(manager, message, packageName)

    @JvmStatic
    fun announceText(manager: AccessibilityManager?, text: CharSequence?, packageName: String?) =
        announce(manager, text, packageName)

    @JvmStatic
    fun announceText(context: Context?, text: CharSequence?) = announce(context, text)

    /** Stops what is being spoken, so the next announcement is heard at once. */
    @JvmStatic
    fun prepareAnnouncement(context: Context?) {
        val manager = manager(context) ?: return
        if (manager.isEnabled) manager.interrupt()
    }

    // Node info

    /** Runs [block] on the view's node info each time it is built (after the defaults). */
    fun View.setAccessibilityNodeInfo(block: AccessibilityNodeInfoCompat.() -> Unit) =
        updateNodeInfo(this, "nodeInfo") { it.block() }

    private fun updateNodeInfo(view: View, key: String, update: (AccessibilityNodeInfoCompat) -> Unit) {
        val updates = nodeInfoUpdates.getOrPut(view) { LinkedHashMap() }
        val installed = updates.isNotEmpty()
        updates[key] = update
        if (!installed || !ViewCompat.hasAccessibilityDelegate(view)) {
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    nodeInfoUpdates[host]?.values?.forEach { it(info) }
                }
            })
        }
    }

    /** Reads the view as a control of [className] (e.g. Button) described by [description]. */
    @JvmStatic
    fun setAccessibilityInfo(view: View, className: String?, description: CharSequence?) {
        view.contentDescription = description
        setAccessibilityClassName(view, className)
    }

    @JvmStatic
    fun setAccessibility(view: View, className: String?, description: CharSequence?) =
        setAccessibilityInfo(view, className, description)

    @JvmStatic
    fun setAccessibilityLabel(view: View, className: String?, label: CharSequence?) =
        setAccessibilityInfo(view, className, label)

    @JvmStatic
    fun setAccessibilityLabel(view: View, label: CharSequence?) {
        view.contentDescription = label
    }

    /** Like [setAccessibilityInfo]; a null label keeps the view's own text as its description. */
    @JvmStatic
    fun setContentLabel(view: View, className: String?, label: CharSequence?) {
        if (label != null) view.contentDescription = label
        setAccessibilityClassName(view, className)
    }

    @JvmStatic
    fun setAccessibilityClassName(view: View, className: String?) {
        if (className == null) return
        // Simple names such as "Button" are read as the android.widget control of that name.
        val fullName = if (className.contains('.')) className else "android.widget.$className"
        updateNodeInfo(view, "className") { it.className = fullName }
    }

    /** Describes the view as "[kind], [text]" (e.g. "Item, <its content>"). */
    @JvmStatic
    fun setContentDescription(view: View, kind: CharSequence?, text: CharSequence?) {
        view.contentDescription = listOfNotNull(kind, text).filter { it.isNotEmpty() }.joinToString(", ")
    }

    @JvmStatic
    fun markAsActionable(view: View) {
        updateNodeInfo(view, "actionable") {
            it.isClickable = true
            it.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }

    @JvmStatic
    fun makeFocusable(view: View) {
        view.isFocusable = true
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    @JvmStatic
    fun applyAccessibilityRole(view: View) = setAccessibilityClassName(view, "Button")

    @JvmStatic
    fun applyDefaults(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /** Makes the view one focusable stop whose node info the caller then fills in. */
    @JvmStatic
    fun prepareView(view: View) {
        makeFocusable(view)
        if (view is ViewGroup) {
            view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    @JvmStatic
    fun clearAccessibilityDelegate(view: View) {
        nodeInfoUpdates.remove(view)
        ViewCompat.setAccessibilityDelegate(view, null)
    }

    @JvmStatic
    fun applyAccessibilityDelegate(view: View, delegate: AccessibilityDelegateCompat?) {
        nodeInfoUpdates.remove(view)
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }

    /** Includes or hides the view (with its children) for screen readers, with its description. */
    @JvmStatic
    fun applyAccessibility(view: View, important: Boolean, description: CharSequence?, className: String?) {
        view.importantForAccessibility = if (important) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        if (description != null) view.contentDescription = description
        setAccessibilityClassName(view, className)
    }

    @JvmStatic
    fun requestAccessibilityFocus(view: View?) {
        view ?: return
        view.post { view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null) }
    }

    /** Moves the screen reader to the view (it is read out). */
    @JvmStatic
    fun sendAccessibilityEvent(view: View) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /** Tells the screen reader that the view's content changed. */
    @JvmStatic
    fun refreshAccessibility(view: View) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    /** A menu item's action view is read as one button. */
    @JvmStatic
    fun prepareActionView(view: View?) {
        view ?: return
        makeFocusable(view)
        applyAccessibilityRole(view)
    }

    /** The texts shown in the SG view, in order, joined by spaces. */
    @JvmStatic
    fun getAccessibilityText(view: LinearLayoutSGView): String {
        val texts = mutableListOf<CharSequence>()
        collectTexts(view.getView(), texts)
        return texts.joinToString(" ")
    }

    private fun collectTexts(view: View?, texts: MutableList<CharSequence>) {
        when {
            view == null || view.visibility != View.VISIBLE -> return
            !view.contentDescription.isNullOrEmpty() -> texts.add(view.contentDescription)
            view is TextView && !view.text.isNullOrEmpty() -> texts.add(view.text)
            view is ViewGroup -> for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
        }
    }

    /** Text as a screen reader should get it: one line, single spaces. */
    @JvmStatic
    fun formatAccessibilityText(text: String, context: Context): String =
        text.replace(Regex("\\s+"), " ").trim()

    /** Reads the view as a checkable control in the given state, whose tap does [label]. */
    @JvmStatic
    fun setCheckedDescription(view: View, label: CharSequence?, checked: Boolean) {
        updateNodeInfo(view, "checked") {
            it.isCheckable = true
            it.isChecked = checked
        }
        setClickActionLabel(view, label)
    }

    /** Names what a double tap on the view does ("double tap to <label>"). */
    @JvmStatic
    fun setClickActionLabel(view: View, label: CharSequence?) {
        if (label == null) return
        updateNodeInfo(view, "clickLabel") {
            it.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label))
        }
    }

    @JvmStatic
    fun setDoubleTapAction(view: View, label: CharSequence?) = setClickActionLabel(view, label)

    @JvmStatic
    fun setAccessibilityHint(view: View, hint: CharSequence?) {
        updateNodeInfo(view, "hint") { it.hintText = hint }
    }

    /** A media container is read as one image stop, described by its own description if set. */
    @JvmStatic
    fun applyContentDescription(view: View, media: MediaModel?) {
        view.importantForAccessibility = if (media == null) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        setAccessibilityClassName(view, "ImageView")
    }

    @JvmStatic
    fun setMediaContentDescription(view: View, media: MediaModel?) = applyContentDescription(view, media)
}
