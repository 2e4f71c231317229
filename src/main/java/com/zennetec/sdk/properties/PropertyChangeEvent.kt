/*
 * Carries the enum keys that changed in one commit, in order.
 */
package com.zennetec.sdk.properties

class PropertyChangeEvent<T>(changed: List<T>) {
    val changedItems: List<T> = changed
}
