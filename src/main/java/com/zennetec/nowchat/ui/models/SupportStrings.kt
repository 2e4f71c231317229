package com.zennetec.nowchat.ui.models

/** The texts of the support contact: hours, phone and email, each with its label. */
interface SupportStrings {
    val supportHoursLabel: String
    val supportHours: String
    val supportPhoneLabel: String
    val supportPhone: String
    val supportEmail: String
    val supportEmailLabel: String
}
