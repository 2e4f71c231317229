package com.zennetec.mobilesky.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.ArgumentsAccessor

/** Reads and writes a fragment's arguments as the fragment itself keeps them. */
object DefaultArgumentsAccessor : ArgumentsAccessor {
    override fun getArguments(fragment: Fragment): Bundle? = fragment.arguments

    override fun setArguments(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
    }
}
