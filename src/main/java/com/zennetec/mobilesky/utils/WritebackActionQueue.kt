/*
 * Keeps pending write-back requests in insertion order and replays them on flush; requests that
 * are equal are stored once.
 */
package com.zennetec.mobilesky.utils

import timber.log.Timber

class WritebackActionQueue {
    private val writebackActions: MutableSet<WritebackDetails> = linkedSetOf()

    fun clear() {
        Timber.v("clearWritebackActions, size = %s", writebackActions.size)
        writebackActions.clear()
    }

    fun flush() {
        Timber.v("number of saved actions = %s", writebackActions.size)
        // flush does not empty the set. Entries stay until clear is called, so a second flush
        // sends them again.
        for (details in writebackActions) {
            details.actionManager.sendWriteBack(details.writeBackAction, details.showDialog, details.shouldUpdateUI)
        }
    }

    fun enqueue(writebackDetails: WritebackDetails) { writebackActions += writebackDetails }
}
