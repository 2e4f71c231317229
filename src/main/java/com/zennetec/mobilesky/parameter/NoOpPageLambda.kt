/*
 * Lambda that ignores its argument and always returns null.
 */
package com.zennetec.mobilesky.parameter

object NoOpPageLambda : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
