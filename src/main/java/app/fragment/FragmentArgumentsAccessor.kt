/*
 * Reads and writes a fragment's argument bundle straight through its own arguments property, with
 * no copying or extra checks.
 */
package app.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Default implementation of [ArgumentsAccessor] which uses [Fragment.getArguments]
 */
class FragmentArgumentsAccessor : ArgumentsAccessor {
    override fun getArguments(fragment: Fragment): Bundle? = fragment.arguments

    override fun setArguments(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
    }
}
