package com.zennetec.nowviews.safeArgs

import android.os.Bundle
import dagger.android.support.DaggerAppCompatDialogFragment
import app.disposable.InstanceHolder
import app.fragment.ArgumentsAccessor
import app.fragment.FragmentArgumentsAccessor

/**
 * DaggerAppCompatDialogFragment that reads and writes its arguments bundle through
 * an arguments accessor.
 */
open class SafeArgsDaggerDialogFragment : DaggerAppCompatDialogFragment() {
    /**
     * Prefers the accessor from InstanceHolder, falling back to FragmentArgumentsAccessor; fixed
     * when the fragment is constructed.
     */
    private val safeArgsAdapter: ArgumentsAccessor =
        InstanceHolder.getInstance()
            ?.let { it.getDisposable() }
            ?: FragmentArgumentsAccessor()

    /**
     * Safe retrieval of arguments bundle
     */
    open fun getSafeArguments(): Bundle {
        // A null result becomes a new empty Bundle, so writes to it are not kept.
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
