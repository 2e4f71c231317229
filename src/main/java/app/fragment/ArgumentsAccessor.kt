package app.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Interface that provides access to a [Fragment]'s arguments
 */
interface ArgumentsAccessor {
    /**
     * Returns null when no arguments were ever set on the fragment.
     */
    fun getArguments(fragment: Fragment): Bundle?

    fun setArguments(fragment: Fragment, args: Bundle)
}
