/*
 * Subtype of KeyedFileNode that passes its key and isDirectory flag through unchanged, adding no
 * members.
 */
package com.zennetec.storage

class KeyedDirectory(
    key: Array<out String>,
    isDirectory: Boolean
): KeyedFileNode(key, isDirectory)
