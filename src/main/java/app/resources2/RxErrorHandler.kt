package app.resources2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject

/**
 * Sets the default error handler for undeliverable RX errors.
 */
class RxErrorHandler @Inject constructor() {
    /**
     * Replaces any previously installed global handler; the last call wins.
     */
    fun setErrorHandler(handler: Consumer<Throwable>) {
        RxJavaPlugins.setErrorHandler(handler)
    }
}
