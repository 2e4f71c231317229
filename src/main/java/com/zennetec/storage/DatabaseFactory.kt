/*
 * Opens a database by name and version and returns its helper.
 */
package com.zennetec.storage

interface DatabaseFactory {
    fun openDatabase(name: String, version: Int): SqlDatabase.DatabaseHelper
}
