package com.zennetec.nowchat.repo

/** Writes of a Room DAO for rows of type [T]. */
interface BaseDao<T> {
    fun insert(obj: T)

    fun insert(vararg obj: T)

    fun insertList(list: List<T>)

    fun update(vararg obj: T)

    fun delete(item: T)
}
