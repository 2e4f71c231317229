/*
 * Rx Consumer that passes every error it receives to the supplied RxUtils companion's handleError.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.functions.Consumer

private class ErrorHandler3(private val handler: RxUtils.Companion): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        handler.handleError(error)
    }
}
