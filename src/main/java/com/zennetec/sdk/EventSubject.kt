/*
 * Broadcasts bare signals: emit pushes Unit to current subscribers of events, and earlier signals
 * are not replayed to later subscribers.
 */
package com.zennetec.sdk

import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class EventSubject @Inject constructor() {
    val events: Observable<Unit> get() = subject
    private val subject = PublishSubject.create<Unit>()

    fun emit() {
        subject.onNext(Unit)
    }
}
