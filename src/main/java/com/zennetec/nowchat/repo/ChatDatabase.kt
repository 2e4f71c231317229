/*
 * Room database declaring five DAO accessors, plus a helper that clears all of their tables.
 */
package com.zennetec.nowchat.repo

import androidx.room.RoomDatabase

abstract class ChatDatabase : RoomDatabase() {
    abstract val conversationDao: ConversationDao
    abstract val conversationItemDao: ConversationItemDao
    abstract val brandingSettingsDao: BrandingSettingsDao
    abstract val sessionInformationDao: SessionInformationDao
    abstract val sessionContextDao: SessionContextDao

    /**
     * Calls each DAO's deleteAll one after another, with no shared transaction here, so a failure
     * partway leaves the earlier tables already cleared.
     */
    fun deleteAllTables() {
        conversationItemDao.deleteAll()
        sessionInformationDao.deleteAll()
        sessionContextDao.deleteAll()
        conversationDao.deleteAll()
        brandingSettingsDao.deleteAll()
    }
}
