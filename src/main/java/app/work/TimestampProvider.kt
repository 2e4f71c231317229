/*
 * Shares a timestamp as a mutable flow that holders can observe or replace.
 */
package app.work

import kotlinx.coroutines.flow.MutableStateFlow

interface TimestampProvider {
    val timestamp: MutableStateFlow<Long>
}
