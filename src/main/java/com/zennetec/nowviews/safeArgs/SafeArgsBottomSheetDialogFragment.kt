/*
 * Bottom-sheet dialog fragment that reads and writes its arguments bundle through an
 * ArgumentsAccessor chosen when the fragment is constructed.
 */
package com.zennetec.nowviews.safeArgs

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.disposable.InstanceHolder
import app.fragment.ArgumentsAccessor
import app.fragment.FragmentArgumentsAccessor

open class SafeArgsBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Uses the accessor from InstanceHolder when an instance exists, otherwise a new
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
        // Never returns null: missing arguments yield a new empty Bundle, and changes to that
        // bundle are not stored.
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
        /**
         * JvmName keeps these accessors from clashing on the JVM with the explicit
         * getSafeArguments and setSafeArguments methods.
         */
        @JvmName("getSafeArgumentsBundle") get() = getSafeArguments()
        @JvmName("setSafeArgumentsBundle") set(value) = setSafeArguments(value)
}
