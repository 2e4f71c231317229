/*
 * Room entity for the Scripts table: scriptEnvironment is the primary key, so each environment has
 * one row, and version and scriptVariables may be null.
 */
package com.zennetec.sdk.scripts

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Scripts")
data class ScriptEntity(
    @NonNull @PrimaryKey val scriptEnvironment: String,
    val version: String?,
    @NonNull val script: String,
    val scriptVariables: String?
)
