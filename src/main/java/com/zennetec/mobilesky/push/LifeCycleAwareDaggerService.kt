/*
 * Gives a Dagger-injected service a Lifecycle, so observers can bind work to the service's
 * lifetime. Each callback calls the matching ServiceLifecycleDispatcher pre-super method before
 * calling super. The dispatcher then posts the lifecycle events that the lifecycle getter exposes.
 */
package com.zennetec.mobilesky.push

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import dagger.android.DaggerService

abstract class LifeCycleAwareDaggerService: DaggerService(), LifecycleOwner {
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        lifecycleDispatcher.onServicePreSuperOnBind()
        // Binding is refused by returning null, but ON_START is still dispatched for a bind
        // request.
        return null
    }

    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * The default Service.onStartCommand calls onStart, so started services still reach the
     * dispatcher through onStart.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle
}
