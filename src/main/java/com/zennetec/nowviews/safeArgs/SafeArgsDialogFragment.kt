package com.zennetec.nowviews.safeArgs

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.disposable.InstanceHolder
import app.fragment.ArgumentsAccessor
import app.fragment.FragmentArgumentsAccessor

/**
 * AppCompatDialogFragment that reads and writes its arguments bundle through
 * an arguments accessor.
 */
open class SafeArgsDialogFragment : AppCompatDialogFragment() {
    /**
     * Accessor comes from InstanceHolder when present, else FragmentArgumentsAccessor, picked once
     * at construction.
     */
    private val safeArgsAdapter: ArgumentsAccessor =
        InstanceHolder.getInstance()
            ?.let { it.getDisposable() }
            ?: FragmentArgumentsAccessor()

    /**
     * Safe retrieval of arguments bundle
     */
    open fun getSafeArguments(): Bundle {
        // Missing arguments give a new empty Bundle; changes to it are not saved on the fragment.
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
