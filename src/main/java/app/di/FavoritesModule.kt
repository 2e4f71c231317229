package app.di

import cache.CacheManager
import cache.FavoritesCache
import cache.PendingCache
import cache.PersistentCache
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.storage.PreferenceProvider

/**
 * A dependency injection module for providing dependencies for the Favorites feature.
 */
interface FavoritesModule {
    /**
     * Methods that provide the implementations of the dependencies.
     */
    companion object Providers {
        /**
         * Get a model store for the favorites.
         *
         * @param preferenceProvider The preferences used for the persistent cache.
         * @return A model store for the favorites.
         */
        fun createPersistentCache(preferenceProvider: PreferenceProvider): PersistentCache<FavoriteModel> {
            // Favorites persist under the "Favorites" preference key; changing it leaves earlier
            // saved favorites unread.
            return PersistentCache(
                preferenceProvider,
                "Favorites",
                FavoriteModel::class.java
            )
        }

        /**
         * Get a model store for pending changes to the list of favorites.
         *
         * @return A model store for the pending changes to the list of favorites.
         */
        fun createPendingCache(): PendingCache<FavoriteModel> {
            // Holds favorites changes not yet persisted; starts empty on each call.
            return PendingCache(
            )
        }

        /**
         * Get a model store for the current favorites.
         *
         * @param persistentCache The model store used for the persistent cache.
         * @param pendingCache The model store used for pending changes to the list of favorites.
         * @return A model store to determine the current list of favorites.
         */
        fun createFavoritesCache(
            persistentCache: PersistentCache<FavoriteModel>,
            pendingCache: PendingCache<FavoriteModel>
        ): FavoritesCache<FavoriteModel> {
            // The current favorites list combines the persisted store with pending changes, so
            // both must be the instances the rest of the feature writes to.
            return FavoritesCache(CacheManager(
                persistentCache,
                pendingCache
            ))
        }
    }
}
