package com.zennetec.mobilesky.utils

internal data class WritebackDetails(
    val actionManager: ActionManager,
    val writeBackAction: ActionManager.WriteBackAction,
    val showDialog: Boolean,
    val shouldUpdateUI: Boolean
)
