package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatLog

/**
 * Base class for @dao's storing single objects in the database
 */
abstract class SingleObjectDao<T> : BaseDao<T> {
	/**
	 * Gets the single object currently stored in the database
	 */
	abstract fun get() : T?

	/**
	 * Fetches, updates via [func] and resaves to the database in one synchronized call, so
	 * we're not overwriting a cache that's updated in another thread. Only saves when
	 * [func] changed the object.
	 */
	@Synchronized
	fun applyUpdate(func: T.() -> Unit) {
		// Fetched twice so the untouched copy can be compared after func mutates the other
		val original = get()
		// A null result means nothing is stored yet, so func never runs and nothing is inserted.
		val toUpdate = get()
		if (toUpdate == null) return

		toUpdate.func()

		// This uses equals, not identity, so the check relies on T comparing by value. Otherwise
		// two separate fetches always differ and every call saves.
		if (original != toUpdate) {
			NowChatLog.d("ChatDatabase: Updating from $original to $toUpdate")
			insert(toUpdate)
		}
	}
}
