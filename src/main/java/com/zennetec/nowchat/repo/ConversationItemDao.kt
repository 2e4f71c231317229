/*
 * Room DAO for ConversationItem rows, keyed by messageId and mostly ordered by the pair (sequence,
 * localSequence), where localSequence breaks ties. The public insert and update methods funnel
 * into protected Room methods that replace on conflict. Reads come back as plain lists, LiveData,
 * Flowable or a suspend call. Deletes work by id, by position after a given message, or on the
 * whole table.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class ConversationItemDao: BaseDao<ConversationItem> {

    /**
     * Ids not in the table are simply absent from the result.
     */
    @Query("SELECT * FROM ConversationItem WHERE messageId IN (:ids)")
    abstract fun loadAllByIds(ids: Array<String>): LiveData<List<ConversationItem>>

    @Query("SELECT * FROM ConversationItem ORDER BY localSequence DESC")
    abstract fun getAll(): List<ConversationItem>

    /**
     * Returns the newest limit items by localSequence alone; unlike getMostRecent, it ignores
     * sequence.
     */
    @Query("SELECT * FROM ConversationItem ORDER BY localSequence DESC LIMIT :limit")
    abstract fun getAll(limit: Int): List<ConversationItem>

    /**
     * The highest sequence wins, and localSequence decides among items with equal sequence;
     * returns null on an empty table.
     */
    @Query("SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT 1")
    abstract fun getMostRecent(): ConversationItem?

    @Query("SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT 1")
    abstract fun getMostRecentFlowable(): Flowable<ConversationItem>

    /**
     * Picks the oldest item by date, not by sequence, so it can differ from the last item of
     * getAll.
     */
    @Query("SELECT * FROM conversationitem ORDER BY date ASC LIMIT 1")
    abstract fun getOldest(): ConversationItem?

    @Query("SELECT * FROM conversationitem where responseDeliveredStatus = 'PENDING'")
    abstract fun getPending(): List<ConversationItem>

    /**
     * Compares the status against the literal text stored in the column.
     */
    @Query("SELECT * FROM conversationitem where responseDeliveredStatus = 'AWAITING_USER_RESPONSE'")
    abstract fun getAwaitingUserResponse(): List<ConversationItem>

    /**
     * With REPLACE, an update that clashes with another row's unique key replaces that row instead
     * of aborting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _update(vararg obj: ConversationItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _insert(vararg obj: ConversationItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _insert(obj: ConversationItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _insertList(list: List<ConversationItem>)


    /**
     * Runs func on the item first, so whatever it changes is written back through _update.
     */
    @Suppress("UNCHECKED_CAST")
    fun update(obj: ConversationItem, func: (ConversationItem) -> Unit) {
        func(obj)
        update(obj)
    }

    fun update(obj: ConversationItem) {
        _update(obj)
    }

    override fun insert(obj: ConversationItem) {
        _insert(obj)
    }

    override fun insertList(list: List<ConversationItem>) {
        _insertList(list)
    }

    /**
     * Each item is inserted by a separate call, so unless the caller wraps the loop in a
     * transaction, an exception midway leaves earlier items stored; insertList instead hands the
     * whole list to Room in one call.
     */
    override fun insert(vararg obj: ConversationItem) {
        obj.forEach {
            insert(it)
        }
    }

    /**
     * Same per-item loop for updates: each item goes through update(obj) and then _update on its
     * own.
     */
    override fun update(vararg obj: ConversationItem) {

        obj.forEach {
            update(it)
        }
    }

    @Query("SELECT * FROM ConversationItem WHERE messageId = :id LIMIT 1")
    abstract fun loadById(id: String): ConversationItem?

    @Query("SELECT * FROM ConversationItem ORDER BY localSequence DESC")
    abstract fun getAllFlowable(): Flowable<List<ConversationItem>>

    /**
     * Returns only the ids found, reordered newest first by localSequence. For example, ids [a, b,
     * x], where b is newer than a and x is absent, give [b, a].
     */
    @Query("SELECT messageId FROM ConversationItem WHERE messageId IN (:ids) ORDER BY localSequence DESC")
    abstract suspend fun getOrder(ids: List<String>): List<String>

    @Query("DELETE FROM ConversationItem WHERE messageId = :messageId")
    abstract fun deleteByMessageId(messageId: String)

    /**
     * Removes every item with a larger localSequence than the given message and keeps that
     * message. If messageId is absent, the subquery yields NULL, the comparison is never true and
     * nothing is deleted.
     */
    @Query("DELETE FROM ConversationItem WHERE localSequence > (SELECT localSequence FROM ConversationItem WHERE messageId = :messageId)")
    abstract fun deleteAfter(messageId: String)

    @Query("DELETE FROM ConversationItem")
    abstract fun deleteAll()

    /**
     * Up to [limit] items later than (sequence, localSequence), newest first. The SQL is the one
     * of the generated ConversationItemDao_Impl (the newest [limit] of the later items are picked
     * in ascending order, then listed descending).
     */
    @Query("SELECT * FROM (SELECT * FROM conversationitem WHERE sequence > :sequence OR (sequence = :sequence AND localSequence > :localSequence) ORDER BY sequence ASC, localSequence ASC LIMIT :limit) ORDER BY sequence DESC, localSequence DESC")
    abstract fun getBeforeSequence(sequence: String?, localSequence: Int, limit: Int): List<ConversationItem>

    /**
     * Up to [limit] items earlier than (sequence, localSequence), newest first; the SQL is the one
     * of the generated ConversationItemDao_Impl. "After" is in display order of a list that runs
     * from newest to oldest.
     */
    @Query("SELECT * FROM conversationitem WHERE (sequence = :sequence AND localSequence < :localSequence) OR (sequence < :sequence) ORDER BY sequence DESC, localSequence DESC LIMIT :limit")
    abstract fun getAfterSequence(sequence: String?, localSequence: Int, limit: Int): List<ConversationItem>


    protected data class Sequence(
        val sequence: String,
        val localSequence: Int,
    )
}
