package persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The outbox of write-back actions made offline, waiting to be sent. */
@Dao
abstract class OfflineWriteBackActionsDao {

    @Query("DELETE FROM OfflineWriteBackActions")
    abstract fun deleteAll()

    @Query("DELETE FROM OfflineWriteBackActions WHERE id = ?")
    abstract fun deleteById(id: Int)

    @Query("SELECT * FROM OfflineWriteBackActions WHERE id = ?")
    abstract fun getById(id: Int): Single<OfflineWriteBackActionEntity>

    @Query("SELECT * FROM OfflineWriteBackActions")
    abstract fun observeAll(): LiveData<List<OfflineWriteBackActionEntity>>

    @Query("SELECT * FROM OfflineWriteBackActions")
    abstract fun loadAll(): Single<List<OfflineWriteBackActionEntity>>

    @Query("SELECT COUNT(*) FROM OfflineWriteBackActions")
    abstract fun getCount(): Single<Int>

    /** An action with id 0 gets a new id; one with an existing id replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(offlineWriteBackActionEntity: OfflineWriteBackActionEntity): Completable
}
