/*
 * A Parcelable push-notification action that carries an ActionModel. The TypeParceler annotation
 * makes Parcelize write and read actionModel through ActionModelParceler. Every property has a
 * default, so an action can be built with no arguments, and foreground starts as false.
 */
package com.zennetec.mobilesky.database.app

import app.parcel.ActionModelParceler
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/** A push notification button that runs an app action ([actionModel]) when tapped. */
@Parcelize
@TypeParceler<ActionModel?, ActionModelParceler>()
data class ActionModelAction(
    override val pushNotification: PushNotification? = null,
    override val pushActionId: String? = null,
    override val label: String? = null,
    override val foreground: Boolean? = false,
    override val type: String? = null,
    val actionModel: ActionModel? = null
) : NotificationAction()
