/*
 * Halves an Int with integer division, so 7 gives 3 and -7 gives -3.
 */
package com.zennetec.nowchat.ui.dynamicLoader

private object HalfFunction : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value / 2
}
