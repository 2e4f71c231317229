package com.zennetec.nowviews.safeArgs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.disposable.InstanceHolder
import app.fragment.ArgumentsAccessor
import app.fragment.FragmentArgumentsAccessor

/**
 * Fragment that reads and writes its arguments bundle through
 * an arguments accessor.
 */
open class SafeArgsFragment : Fragment() {
    /**
     * Chooses InstanceHolder's accessor if set, otherwise FragmentArgumentsAccessor, at
     * construction time.
     */
    private val safeArgsAdapter: ArgumentsAccessor =
        InstanceHolder.getInstance()
            ?.let { it.getDisposable() }
            ?: FragmentArgumentsAccessor()

    /**
     * Safe retrieval of arguments bundle
     */
    open fun getSafeArguments(): Bundle {
        // Never null; an absent bundle returns a fresh empty Bundle that is not attached.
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
