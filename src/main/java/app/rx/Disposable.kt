package app.rx

/**
 * Returns the receiver after adding it, so calls can keep chaining.
 */
fun mx.b.addTo(compositeDisposable: mx.a_2): mx.b {
    compositeDisposable.a(this)
    return this
}
