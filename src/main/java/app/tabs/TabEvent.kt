package app.tabs

import android.app.Activity

/**
 * What a custom map screen tells [TabEventHandler]: show or hide the tabs of the activity it runs in.
 */
internal sealed class TabEvent {
    abstract val activity: Activity

    data class Show(override val activity: Activity) : TabEvent()

    data class Hide(override val activity: Activity) : TabEvent()
}
