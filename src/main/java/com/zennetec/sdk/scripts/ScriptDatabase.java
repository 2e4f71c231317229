package com.zennetec.sdk.scripts;

import androidx.room.RoomDatabase;

/**
 * Room database of the downloaded scripts (AppModule opens it as "script-db", with the 1->2
 * migration that added scriptVariables); holds only the script DAO.
 */
public abstract class ScriptDatabase extends RoomDatabase {
    public ScriptDatabase() {
    }

    public abstract ScriptRepository getScriptRepository();
}
