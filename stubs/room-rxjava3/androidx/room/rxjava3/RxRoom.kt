// Stand-in for androidx.room:room-rxjava3, which the registry does not serve. Written from this
// project's callers (the generated DAOs of the chat database): createFlowable; createSingle for LocationDaoImpl;
// createCompletable for ScriptDao.
package androidx.room.rxjava3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlowable

class RxRoom private constructor() {
    companion object {
        /**
         * Runs [block] on a read connection now and each time one of [tableNames] changes, and
         * emits its non-null results. The work runs on the database's query executor, not on the
         * subscriber's thread (a subscriber may block on the first result).
         */
        @JvmStatic
        fun <T : Any> createFlowable(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            block: (SQLiteConnection) -> T?,
        ): Flowable<T> =
            db.invalidationTracker.createFlow(*tableNames)
                .mapNotNull { performBlocking(db, true, inTransaction, block) }
                .asFlowable(db.queryExecutor.asCoroutineDispatcher())

        /**
         * Runs [block] on a connection at each subscription and emits its result; a null result
         * (an empty query) ends in an error.
         */
        @JvmStatic
        fun <T : Any> createSingle(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> T?,
        ): Single<T> =
            Single.fromCallable {
                performBlocking(db, isReadOnly, inTransaction, block)
                    ?: throw NoSuchElementException("Query returned empty result set")
            }

        /**
         * Runs [block] on a connection at each subscription and completes when it returns.
         */
        @JvmStatic
        fun createCompletable(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: (SQLiteConnection) -> Unit,
        ): Completable =
            Completable.fromAction {
                performBlocking(db, isReadOnly, inTransaction, block)
            }
    }
}
