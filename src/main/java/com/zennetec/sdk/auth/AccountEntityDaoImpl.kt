/*
 * Stores and reads account records in the AccountEntity table, where both the Account and its
 * user-data map are kept as JSON text made by AccountJsonConverter. Each public DAO method runs
 * its work through performBlocking on the RoomDatabase. Reads pass flags (true, false) and writes
 * pass (false, true). The work itself is done by a companion helper that prepares the statement,
 * binds JSON-serialized parameters, steps it and closes it in a finally block. Lookups, updates
 * and deletes match on the exact serialized account string, so they only find a row when the
 * converter yields the same JSON that was stored.
 */
package com.zennetec.sdk.auth

import android.accounts.Account
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

class AccountEntityDaoImpl(
    private val __db: RoomDatabase,
) : AccountDao {

    /**
     * Shared by the insert adapter and every helper below, so inserted rows and later WHERE
     * comparisons use the same JSON form of an account.
     */
    private val converter = AccountJsonConverter()

    private val insertAdapter = object : EntityInsertAdapter<AccountEntity>() {
        protected override fun createQuery(): String {
            // Placeholder order must match bind below: 1 is the account JSON and 2 is the
            // user-data JSON.
            return "INSERT OR REPLACE INTO `AccountEntity` (`account`,`userData`) VALUES (?,?)"
        }

        protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
            statement.bindText(index = 1, value = converter.serializeAccount(entity.account))
            statement.bindText(2, converter.serializeUserData(entity.userData))

        }
    }

    companion object {
        fun getEntityClasses(): List<KClass<*>> {
            return emptyList()
        }


        /**
         * Only column 0 is read, which is the account because the query selects nothing else; user
         * data is not loaded, and an empty table gives an empty list.
         */
        private fun selectAllAccounts(
            _sql: String,
            _dao: AccountEntityDaoImpl,
            _connection: SQLiteConnection,
        ): List<Account> {
            val _stmt = _connection.prepare(_sql)
            try {
                val _result = mutableListOf<Account>()
                while (_stmt.step()) {
                    val _item: Account
                    val _tmp: String
                    _tmp = _stmt.getText(0)
                    _item = _dao.converter.deserializeAccount(_tmp)
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closing in finally releases the statement even when deserializing a row throws.
                _stmt.close()
            }
        }

        private fun insertEntity(
            _dao: AccountEntityDaoImpl,
            entity: AccountEntity,
            _connection: SQLiteConnection,
        ) {

            // The adapter prepares the INSERT OR REPLACE query and fills it through bind.
            _dao.insertAdapter.insert(_connection, entity)
        }

        private fun deleteEntity(
            _sql: String,
            _dao: AccountEntityDaoImpl,
            account: Account,
            _connection: SQLiteConnection,
        ) {
            val _stmt = _connection.prepare(_sql)
            try {
                // The WHERE clause compares JSON text; for example, Account("a", "t") is bound as
                // {"accountName":"a","accountType":"t"}.
                _stmt.bindText(1, _dao.converter.serializeAccount(account))
                // The affected row count is not checked, so deleting an account that has no row
                // does nothing.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun updateEntityUserData(
            _sql: String,
            _dao: AccountEntityDaoImpl,
            entity: Map<String, String>,
            account: Account,
            _connection: SQLiteConnection,
        ) {
            val _stmt = _connection.prepare(_sql)
            try {
                // Binding order follows the SQL: the first placeholder is the new user-data JSON
                // and the second is the account to match.
                _stmt.bindText(1, _dao.converter.serializeUserData(entity))
                _stmt.bindText(2, _dao.converter.serializeAccount(account))
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun selectEntity(
            _sql: String,
            _dao: AccountEntityDaoImpl,
            _param1: Account,
            _connection: SQLiteConnection,
        ): AccountEntity? {
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, _dao.converter.serializeAccount(_param1))
                // Columns are looked up by name because the SELECT * column order is not assumed
                // here.
                val _cursorIndexOfAccount =
                    getColumnIndexOrThrow(_stmt, "account")
                val _cursorIndexOfUserData =
                    getColumnIndexOrThrow(_stmt, "userData")

                val _result: AccountEntity?
                if (_stmt.step()) {
                    _result = AccountEntity(
                        _dao.converter.deserializeAccount(_stmt.getText(_cursorIndexOfAccount)),
                        _dao.converter.deserializeUserData(_stmt.getText(_cursorIndexOfUserData))
                    )
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Read path, so the flags are (true, false), the same as findAccount.
     */
    override fun getAllAccounts(): List<Account> = performBlocking(
        __db,
        true,
        false,
    ) { _connection ->
        selectAllAccounts(
            "SELECT account FROM AccountEntity",
            this,
            _connection
        )
    }


    /**
     * Write paths such as this one, deleteAccount and updateUserData pass (false, true).
     */
    override fun insertAccount(accountEntity: AccountEntity) = performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
        insertEntity(this, accountEntity, _connection)
    }

    override fun deleteAccount(account: Account) = performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
        deleteEntity("Delete FROM AccountEntity where account = ?", this, account, _connection)
    }

    /**
     * Replaces the whole stored user-data map for the account; a missing account updates no rows.
     */
    override fun updateUserData(account: Account, userData: Map<String, String>) =
        performBlocking(
            __db,
            false,
            true,
        ) { _connection ->
            updateEntityUserData(
                "UPDATE AccountEntity SET userData  = ? WHERE account = ?",
                this,
                userData,
                account,
                _connection
            )
        }


    /**
     * Returns the full entity, including user data, or null when no row has this account's JSON.
     */
    override fun findAccount(account: Account): AccountEntity? = performBlocking(
        __db,
        true,
        false,
    ) { _connection ->
        selectEntity(
            "SELECT * FROM AccountEntity WHERE account = ?",
            this,
            account,
            _connection
        )
    }

}
