package com.zennetec.storage

/**
 * A vault entry named by its key segments ([key], relative to the vault's base directory), and
 * whether it is a directory. The vault publishes one for each entry it imports or deletes.
 */
open class KeyedFileNode(
    val key: Array<out String>,
    val isDirectory: Boolean
)
