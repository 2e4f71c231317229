package com.zennetec.storage

import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Administrates the publishing &  consuming of the current environment status
 */
class EnvironmentStatusStore @Inject constructor() {
    /**
     * Starts with NoSelection, so a new subscriber always gets a value at once, and later gets the
     * latest published status.
     */
    private val statusSubject: BehaviorSubject<EnvironmentSelection> =
        BehaviorSubject.createDefault(EnvironmentSelection.NoSelection)

    /**
     * Returns the subject itself, so holders can push values with onNext and bypass publishStatus.
     */
    fun getStatusSubject(): BehaviorSubject<EnvironmentSelection> = statusSubject


    /**
     * @param environmentStatus the status to report the environment entering
     */
    fun publishStatus(environmentStatus: EnvironmentSelection) = statusSubject.onNext(environmentStatus)
}
