/*
 * Models one notification preference with a record per channel, whose active and readOnly flags
 * copy the record of whichever channel the caller names.
 */
package com.zennetec.sdk.rest.responces

data class Preference(
    val category: Category,
    val name: String,
    val notification: Notification,
    var records: List<Record>,
    val type: String,
    var readOnly: Boolean = false,
    var active: Boolean = false,
) {
    /**
     * Returns the first record whose channel name matches, or null when none does.
     */
    fun getRecordForCurrentChannel(currentChannel: String): Record? {
        for (record in records) {
            if (record.channel.name == currentChannel)
                return record
        }
        return null
    }

    /**
     * Swaps every matching record, then re-syncs both flags; with no match, the records keep their
     * contents and the flags stay unchanged.
     */
    fun replaceRecordForCurrentChannel(newRecord: Record, currentChannel: String) {
        records = records.map { record ->
            if (record.channel.name == currentChannel) {
                newRecord
            } else {
                record
            }
        }

        setIsActiveForCurrentChannel(currentChannel)
        setIsReadOnlyForCurrentChannel(currentChannel)
    }

    /**
     * If several records match, the last one wins, unlike getRecordForCurrentChannel, which
     * returns the first.
     */
    fun setIsActiveForCurrentChannel(currentChannelName: String) {
        for (record in records) {
            if (record.channel.name == currentChannelName) {
                active = record.active
            }
        }
    }

    fun setIsReadOnlyForCurrentChannel(currentChannel: String) {
        for (record in records) {
            if (record.channel.name == currentChannel)
                readOnly = record.readonly
        }
    }
}
