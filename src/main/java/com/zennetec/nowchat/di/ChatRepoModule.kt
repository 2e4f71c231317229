/*
 * Builds the chat storage graph: one Room database held in memory, the DAOs taken from it, and
 * helpers for randomness and background threads. The database provider is scoped, so every DAO and
 * the invalidation tracker come from the same instance. Without that scope, each in-memory builder
 * would yield a separate, empty database. Data lives only as long as that database object.
 */
package com.zennetec.nowchat.di

import android.content.Context

import androidx.room.InvalidationTracker
import androidx.room.Room

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.ChatDatabase
import com.zennetec.nowchat.repo.ConversationDao
import com.zennetec.nowchat.repo.ConversationItemDao
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao

import dagger.Module
import dagger.Provides

import java.security.SecureRandom
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Dagger dependency injection module that contains all injectable dependencies associated
 * with chat access.
 */
@Module
class ChatRepoModule {

    companion object {
        @NowChatScope
        @Provides
        fun getChatRoomDatabase(context: Context): ChatDatabase {
            // allowMainThreadQueries stops Room from throwing when a query runs on the main
            // thread; this matters because providers such as the session context lookup run
            // synchronously wherever injection happens.
            return Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).allowMainThreadQueries().build()
        }

        @NowChatScope
        @Provides
        fun provideSessionContextDao(chatDatabase: ChatDatabase): SessionContextDao {
            return chatDatabase.sessionContextDao
        }

        /**
         * Unscoped, so each injection runs a fresh query and sees the row stored at that moment.
         */
        @Provides
        fun provideSessionContext(chatDatabase: ChatDatabase): SessionContext {
            return chatDatabase.sessionContextDao.get()
        }

        @NowChatScope
        @Provides
        fun provideInvalidationTracker(chatDatabase: ChatDatabase): InvalidationTracker {
            return chatDatabase.invalidationTracker
        }

        @NowChatScope
        @Provides
        fun provideSessionInfoDao(chatDatabase: ChatDatabase): SessionInformationDao {
            return chatDatabase.sessionInformationDao
        }

        @NowChatScope
        @Provides
        fun provideConversationDao(chatDatabase: ChatDatabase): ConversationDao {
            return chatDatabase.conversationDao
        }

        @NowChatScope
        @Provides
        fun provideConversationItemDao(chatDatabase: ChatDatabase): ConversationItemDao {
            return chatDatabase.conversationItemDao
        }

        @NowChatScope
        @Provides
        fun provideBrandingSettingsDao(chatDatabase: ChatDatabase): BrandingSettingsDao {
            return chatDatabase.brandingSettingsDao
        }

        /**
         * A new SecureRandom for each injection, so callers do not share one generator.
         */
        @Provides
        fun provideRandom(): SecureRandom = SecureRandom()

        /**
         * Each injection creates its own cached pool, which starts threads on demand and reuses
         * idle ones.
         */
        @Provides
        fun providesExecutor(): Executor {
            return Executors.newCachedThreadPool()
        }
    }
}
