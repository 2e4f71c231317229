package com.zennetec.nowviews.lang

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import dev.b3nedikt.restring.Restring

/**
 * Puts the strings loaded at run time (Restring) in front of an activity's resources: a wrapped
 * context, or wrapped resources, read those strings first.
 */
object LanguageWrapper {
    fun wrapContext(base: Context): Context = object : ContextWrapper(base) {
        override fun getResources(): Resources = wrapResources(base, base.resources)
    }

    fun wrapResources(context: Context, resources: Resources): Resources =
        Restring.wrapResources(context, resources)
}
