package hooks

import timber.log.Timber

/**
 * Called by FavoritesViewModel once a favorite was removed or renamed on the server. The favorites
 * list itself is refreshed through FavoritesRepository, so the hook only records the change.
 */
object FavoritesChangeHook {
    @JvmStatic
    fun onFavoritesChanged() {
        Timber.d("Favorites Flow: favorites changed")
    }
}
