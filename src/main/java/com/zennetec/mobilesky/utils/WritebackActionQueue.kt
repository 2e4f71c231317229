package com.zennetec.mobilesky.utils

import l70.a_2

class WritebackActionQueue {
    /**
     * A linked set keeps insertion order and drops an action equal to one already queued.
     */
    private val writebackActions: MutableSet<WritebackDetails> = linkedSetOf()

    fun clear() {
        a_2.a.q("clearWritebackActions, size = %s", writebackActions.size)
        writebackActions.clear()
    }

    /**
     * Does not empty the queue, so a second flush reruns every action unless clear is called.
     */
    fun flush() {
        a_2.a.q("number of saved actions = %s", writebackActions.size)
        for (details in writebackActions) {
            details.actionManager.performWriteback(details.writeBackAction, details.showDialog, details.shouldUpdateUI)
        }
    }

    fun enqueue(writebackDetails: WritebackDetails) { writebackActions += writebackDetails }
}
