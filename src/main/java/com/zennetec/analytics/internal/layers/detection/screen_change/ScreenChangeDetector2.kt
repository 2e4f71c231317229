package com.zennetec.analytics.internal.layers.detection.screen_change

import android.view.View
import android.view.Window
import android.widget.AbsListView
import android.widget.Button
import android.widget.TextView
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuTitleBroadcast
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeRecordBroadcast
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionUpdateBroadcast
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.StringUtils
import com.zennetec.analytics.internal.utils.ViewReflection
import com.zennetec.analytics.internal.utils.ViewUtils
import com.zennetec.analytics.internal.utils.broadcasts.EventBus
import java.lang.ref.WeakReference

internal class ScreenChangeDetector2(
    eventBus: EventBus,
    private val host: GestureDetectionHost
) : BaseDetectionLayer(eventBus) {

    internal var windowRef: WeakReference<Window>? = null
    internal var callbackRef: WeakReference<Window.Callback>? = null

    private val hook = WindowCallbackHook(this, host)

    internal fun sendScreenState(dialogInfo:ScreenChangeKey) {
        if (!NetworkSettings.throttleEnabled.value) return
        postBroadcast(ScreenChangeRecordBroadcast(dialogInfo))
    }

    /**
     * When the session becomes ACTIVE, re-process the cached window and callback.
     */
    private fun onSessionChanged(event: SessionUpdateBroadcast) {
        if (event.context != SessionState.ACTIVE) return
        val window = windowRef?.get() ?: return
        val callback = callbackRef?.get() ?: return
        hook.onWindowCallbackSet(window, callback)
    }

    /**
     * Collects the texts shown in the window's list views and publishes them as a hashed state.
     * Used by [WindowCallbackHook].
     */
    internal fun captureListText(window: Window) {
        if (!NetworkSettings.debugEnabled.value) return

        val lists = ViewUtils.findViewsOfType<AbsListView>(window.decorView, AbsListView::class.java)
        if (ViewUtils.firstShownView(lists) == null) {
            Logger.log(0, TouchDispatcher.unscramble(""))
            return
        }

        val texts = ArrayList<String>()

        for (view in lists) {
            if (!view.isShown || view.width <= 0 || view.height <= 0) continue
            for (i in 0 until view.childCount) {
                val views = ViewUtils.findViewsOfType<TextView>(view.getChildAt(i), TextView::class.java)
                views.forEach { item ->
                    texts.add(item.text.toString())
                }
            }
        }

        // Hash the count and the collected texts into a single state string
        val tempTrackingText = texts.fold(StringBuilder(texts.size * 50).append(texts.size)) { sb, str -> sb.append(str) }
        val textState = String.format(TouchDispatcher.unscramble(""), StringUtils.hashString(tempTrackingText.toString()))

        postBroadcast(MenuTitleBroadcast(textState))
    }

    internal fun clearReferences() {
        windowRef = null
        callbackRef = null
    }

    internal fun sendScreenChange(screenName: String){
        if (!NetworkSettings.throttleEnabled.value) return
        val screenState = ScreenChangeBroadcast(ScreenChangeState.CHANGED, screenName, null, null, true)
        postBroadcast(screenState)
    }

    /**
     * Resolves a screen name from the callback's class name.
     */
    internal fun resolveCallbackName(callback: Window.Callback, decorView: View): String {
        val rawName = callback.javaClass.name
        if (StringUtils.isBlank(rawName)) return TouchDispatcher.unscramble("")
        if (rawName.indexOf(TouchDispatcher.unscramble("")) > 0) {
            return rawName.substring(rawName.indexOf(TouchDispatcher.unscramble("")) + 1)
        } else  return rawName
    }

    /**
     * Called by [WindowCallbackHook] for a dialog window.
     *
     * Collects:
     * - Tag: a text value read from the callback by reflection
     * - Message: from android.R.id.message
     * - Buttons: titles of the visible buttons in the DecorView hierarchy
     *
     * Returns null when no buttons are shown.
     */
    fun collectDialogInfo(callback: Window.Callback, decorView:View): ScreenChangeKey? {

        //Do not proceed if no buttons are shown
        val buttons =  ViewUtils.findViewsOfType<Button>(decorView, Button::class.java)
        if (ViewUtils.firstShownView(buttons) == null){
            Logger.log(0, TouchDispatcher.unscramble(""))
            return null
        }

        // Read the value held by the callback via reflection
        val calledback = ViewReflection.getPrivateField(callback)

        val innerCalledback =  ViewReflection.getInnerObject(calledback)

        // Use it only when it is a CharSequence (String, CharBuffer, etc)
        val callbackTagName = if(innerCalledback is CharSequence) {
            innerCalledback.toString()
        } else ""

        // Extract Dialog Message
        val messageView = decorView.findViewById<TextView>(android.R.id.message)
        val dialogMessage = messageView?.text?.toString() ?: ""

        // Extract Dialog Button Titles from Decor Buttons
        val buttonTitles = ArrayList<String>()

        for (view in buttons){
            if (view is Button && view.isShown && view.width > 0 && view.height > 0) {
                buttonTitles.add(view.text.toString())
            }
        }
        return ScreenChangeKey(callbackTagName, dialogMessage, buttonTitles)
    }

    /**
     * Subscribes to session updates.
     */
    override fun onStart() {
        super.onStart()
        subscribeWithPriority(SessionUpdateBroadcast::class.java, { onSessionChanged(it) }, 0)
    }

    override fun createComponents(): Array<DetectionComponent> = arrayOf(hook)


}
