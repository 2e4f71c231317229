/*
 * Turns a NotificationAction into a NotificationCompat.Action whose PendingIntent targets an
 * activity, a service or a broadcast receiver. createAction picks a builder by action subtype.
 * Action-model actions are routed by their ActionType, and write-back actions go to
 * NotificationActionService, optionally with a reply field. Each PendingIntent gets a fresh
 * request code from the shared SecureRandom.
 */
package com.zennetec.mobilesky.database.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.zennetec.mobilesky.push.DismissNotificationReceiver
import com.zennetec.mobilesky.push.NotificationActionService
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import java.security.SecureRandom
import app.resources2.ResourceIdTableTwo

object NotificationIntentFactory {
  /**
   * Random request codes make it unlikely that a new PendingIntent matches an earlier one for the
   * same component, which FLAG_CANCEL_CURRENT would cancel.
   */
  private var random = SecureRandom()

  fun createAction(context: Context, action: NotificationAction): NotificationCompat.Action =
      when (action) {
        is ActionModelAction -> createActionModelAction(context, action)
        is WriteBackAction -> createWriteBackAction(context, action)
      }.exhaustive

  private fun createActionModelAction(context: Context, action: ActionModelAction):
      NotificationCompat.Action {
    // REDIRECTION opens SingleTabActivity, and the phone, link, email and chat launcher types open
    // TabsActivity. Any other type, including a null actionModel or type, goes to
    // DismissNotificationReceiver.
    val intent = when (action.actionModel?.type) {
      ActionType.REDIRECTION -> createActivityIntent(context, action)
      ActionType.PHONE, ActionType.LINK, ActionType.EMAIL, ActionType.CHAT_LAUNCHER ->
        createTabsIntent(context, action)
      else -> createDismissIntent(context, action)
    }

    return NotificationCompat.Action.Builder(ResourceIdTableTwo.defaultActionIcon, action.label, intent).build()
  }

  private fun createWriteBackAction(context: Context, action: WriteBackAction):
      NotificationCompat.Action {
    // Only the exact string text_response adds a reply field; the typed text is stored under
    // key_reply.
    if (action.textResponse == "text_response") {
      val remoteInput = RemoteInput.Builder("key_reply").apply {
        setLabel(action.placeHolderText)
      }.build()

      val intent = Intent(context, NotificationActionService::class.java).apply {
        putExtra("push_action_extra", action)
      }

      // FLAG_MUTABLE lets the system add the typed reply to the intent, and FLAG_ONE_SHOT lets the
      // PendingIntent fire once.
      val pendingIntent = PendingIntent.getService(
          context,
          random.nextInt(),
          intent,
          PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE)

      return NotificationCompat.Action.Builder(ResourceIdTableTwo.defaultActionIcon, action.label,
          pendingIntent).addRemoteInput(remoteInput).build()
    }

    val intent = Intent(context, NotificationActionService::class.java).apply {
      putExtra("push_action_extra", action)
    }

    // With no reply field the system adds nothing to the intent, so it can be immutable.
    val pendingIntent = PendingIntent.getService(
        context,
        random.nextInt(),
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    return NotificationCompat.Action.Builder(ResourceIdTableTwo.defaultActionIcon, action.label,
        pendingIntent).build()
  }

  private fun createTabsIntent(context: Context, action: NotificationAction): PendingIntent {
    val intent = TabsActivity.createIntent(context).apply {
      putExtra("push_action_extra", action)
      // Assigning flags replaces any flags createIntent set; the new-task flag is needed to start
      // an activity from outside an activity context.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    return PendingIntent.getActivity(
        context,
        random.nextInt(),
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
  }

  private fun createActivityIntent(context: Context, action: ActionModelAction): PendingIntent {
    val activityRedirectIntent =
        SingleTabActivity.createIntent(context, action).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }

    return PendingIntent.getActivity(context, random.nextInt(), activityRedirectIntent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
  }

  private fun createDismissIntent(context: Context, action: NotificationAction): PendingIntent {
    val intent = Intent(context, DismissNotificationReceiver::class.java).apply {
      putExtra("push_action_extra", action)
    }

    return PendingIntent.getBroadcast(
        context,
        random.nextInt(),
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
  }

  // Makes a `when` an expression so the compiler checks it covers every case.
  private val <T> T.exhaustive: T
    get() = this
}
