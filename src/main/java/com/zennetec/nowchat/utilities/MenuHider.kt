package com.zennetec.nowchat.utilities

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

/**
 * Hides the chat activity's toolbar menu while a full-screen fragment (history, search results,
 * carousel) is shown over the chat, and shows it again when the fragment goes away.
 */
class MenuHider(
    private val viewModelFactory: ViewModelProvider.Factory
) {

    /** Hides the activity menu while [fragment] is started. */
    fun hideMenuWhileShown(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = setMenuEnabled(fragment, false)

            override fun onStop(owner: LifecycleOwner) = setMenuEnabled(fragment, true)
        })
    }

    private fun setMenuEnabled(fragment: Fragment, enabled: Boolean) {
        val activity = fragment.activity ?: return
        ViewModelProvider(activity, viewModelFactory)[ChatAndroidViewModel::class.java].enableActivityMenu = enabled
        activity.invalidateOptionsMenu()
    }
}
