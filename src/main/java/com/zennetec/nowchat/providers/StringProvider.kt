package com.zennetec.nowchat.providers

/** The labels of the support contact options, in the user's language. */
interface StringProvider {
    fun getSupportEmailLabel(): String

    fun getSupportPhoneLabel(): String

    fun getSupportHoursLabel(): String
}
