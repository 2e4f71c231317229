package com.google.maps.android.compose

import m6.c

public class b2_2(private val a: c) : (j1, Boolean) -> Unit {
    /**
     * Passes the Boolean to g on a.g() and ignores the j1 target.
     */
    override fun invoke(target: j1, value: Boolean) {a.g().g(value)}
}
