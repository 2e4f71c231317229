package com.zennetec.nowchat.ui

import android.content.Intent

interface ControlHelper {
    // Starts an activity for the intent and calls func with its result
    fun startActivityForController(intent: Intent, requestCode: Int, func: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit))
}
