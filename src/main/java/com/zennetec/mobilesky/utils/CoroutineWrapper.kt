package com.zennetec.mobilesky.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * A coroutine described but not yet launched: the scope, context, start mode and body that
 * createCoroutine was given.
 */
class CoroutineWrapper(
    val scope: CoroutineScope,
    val context: CoroutineContext,
    val start: CoroutineStart,
    val block: suspend CoroutineScope.() -> Unit,
)
