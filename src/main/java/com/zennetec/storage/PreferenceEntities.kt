/*
 * Builds a key-to-value map; with duplicate keys, the later entry wins.
 */
package com.zennetec.storage

fun <E> List<PreferenceEntity<out E>>.toMap(): Map<String, E> {
    return associateBy(PreferenceEntity<out E>::key, PreferenceEntity<out E>::value)
}
