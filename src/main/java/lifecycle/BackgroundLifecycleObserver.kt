/*
 * Registers itself once with the process lifecycle and relays each event to a set of listeners:
 * create also sets a flag for late listeners, start and stop each send a group of foreground or
 * background callbacks, and resume and pause pass straight through.
 */
package lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * Follows the whole process's lifecycle (ProcessLifecycleOwner) and passes foreground and
 * background changes on to the listeners added. One instance serves the app (the lifecycle
 * component keeps it).
 */
class BackgroundLifecycleObserver @Inject constructor() : DefaultLifecycleObserver {

    /**
     * Iteration walks a snapshot, so listeners added or removed during a callback do not break the
     * loop.
     */
    private val listeners = CopyOnWriteArraySet<BackgroundListener>()
    @Volatile
    private var created = false

    init {
        // The process lifecycle accepts observers on the main thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        } else {
            // A posted registration happens later; the lifecycle then replays the events up to its
            // current state, so the observer still gets create and start.
            Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
        }
    }

    fun addListener(listener: BackgroundListener): Boolean {
        val added = listeners.add(listener)
        // Only a newly added listener hears of an earlier create; a duplicate add returns false
        // and calls nothing.
        if (added && created) {
            listener.onFirstActivityCreated()
        }
        return added
    }

    fun removeListener(listener: BackgroundListener): Boolean = listeners.remove(listener)

    override fun onCreate(owner: LifecycleOwner) {
        created = true
        listeners.forEach { it.onFirstActivityCreated() }
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.forEach {
            it.onForegrounded()
            it.onForeground()
            it.onLifecycleEvent()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        listeners.forEach { it.onAppResume() }
    }

    override fun onPause(owner: LifecycleOwner) {
        listeners.forEach { it.onAppPause() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.forEach {
            it.onBackgrounded()
            it.onBackground()
            it.onLifecycleEvent()
            it.clearTempFiles()
        }
    }
}
