package startup

import android.app.Application
import android.os.StrictMode
import timber.log.Timber

/**
 * The process-wide setup that needs no injected object, run by BaseApplication.onCreate after the
 * components are built: logging (a debug tree in debuggable builds) and the thread policy.
 */
object StartupInitializer {

    @JvmStatic
    fun init(application: Application) {
        val debuggable = (application.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (debuggable && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        if (debuggable) {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build())
        }
        Timber.d("Startup initialized for %s", application.packageName)
    }
}
