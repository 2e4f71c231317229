package com.zennetec.sdk.auth;

import androidx.room.RoomDatabase;

/**
 * Room database of the stored accounts (AppModule opens it as "account-db"); holds only the
 * account DAO.
 */
public abstract class AccountManagerDatabase extends RoomDatabase {
    public AccountManagerDatabase() {
    }

    public abstract AccountDao getAccountDao();
}
