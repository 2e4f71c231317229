package com.zennetec.nowviews.safeArgs

import android.os.Bundle
import dagger.android.support.DaggerFragment
import app.disposable.InstanceHolder
import app.fragment.ArgumentsAccessor
import app.fragment.FragmentArgumentsAccessor

/**
 * DaggerFragment that reads and writes its arguments bundle through
 * an arguments accessor.
 */
open class SafeArgsDaggerFragment : DaggerFragment() {
    /**
     * Accessor is picked at construction: InstanceHolder's if available, else
     * FragmentArgumentsAccessor.
     */
    private val safeArgsAdapter: ArgumentsAccessor =
        InstanceHolder.getInstance()
            ?.let { it.getDisposable() }
            ?: FragmentArgumentsAccessor()

    /**
     * Safe retrieval of arguments bundle
     */
    open fun getSafeArguments(): Bundle {
        // Returns an empty, unattached Bundle when no arguments are set, never null.
        return safeArgsAdapter.getArguments(this) ?: Bundle()
    }

    /**
     * Safe setting of arguments bundle
     */
    open fun setSafeArguments(value: Bundle) {
        safeArgsAdapter.setArguments(this, value)
    }

    /** The arguments bundle as a property: [getSafeArguments] / [setSafeArguments]. */
    var safeArguments: Bundle
        @JvmName("getSafeArgumentsBundle") get() = getSafeArguments()
        @JvmName("setSafeArgumentsBundle") set(value) = setSafeArguments(value)
}
