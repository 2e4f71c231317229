package com.zennetec.storage

/**
 * Used as an identifier for a storage Directory.
 */
internal class DirectoryKey(
    key: Array<out String>,
    isDirectory: Boolean
) : KeyedFileNode(key, isDirectory)
