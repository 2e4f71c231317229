/*
 * A Room migration from schema 2 to 3 that rebuilds the Notification table. migrate reads every
 * old row through a cursor. readNotification turns each row into a PushNotification, building its
 * layout from four prefixed column groups and parsing the redirection JSON with Gson, then wraps
 * it and converts it to an entity. Every row is held in memory before the table is dropped,
 * because the drop destroys the source data. The new table stores each wrapper as JSON next to its
 * sentOn and isRead columns.
 */
package app.migration

import android.content.ContentValues
import android.database.Cursor

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.PushNotificationEntity
import com.zennetec.mobilesky.database.app.toEntity
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

import java.util.Calendar
import java.util.Date

import logging.Logger

internal class NotificationMigration(private val gson: Gson) : Migration(2, 3) {

    /**
     * Reads three columns built from the prefix. For example, "status_" reads status_label,
     * status_background_color and status_fontColor, and any NULL column becomes null.
     */
    private fun readDetails(cursor: Cursor, prefix: String): PushNotification.Layout.Details {
        val label = cursor.getString(prefix + "label")
        val backgroundColor = cursor.getString(prefix + "background_color")
        val fontColor = cursor.getString(prefix + "fontColor")
        return PushNotification.Layout.Details(
            label = label,
            style = PushNotification.Layout.Details.Style(
                backgroundColor = backgroundColor,
                fontColor = fontColor
            )
        )
    }

    /**
     * The id_ group becomes the layout's identifier, and the other three groups map by name.
     */
    private fun readLayout(cursor: Cursor): PushNotification.Layout {
        val status = readDetails(cursor, "status_")
        val id = readDetails(cursor, "id_")
        val desc = readDetails(cursor, "desc_")
        val additionalInfo = readDetails(cursor, "additionalInfo_")
        return PushNotification.Layout(
            status = status,
            identifier = id,
            description = desc,
            additionalInfo = additionalInfo
        )
    }

    private fun readRedirection(cursor: Cursor): Redirection? {
        // A NULL redirection column gives null without calling Gson.
        val redirectionJson = cursor.getString("redirection") ?: return null
        return gson.fromJson(redirectionJson, Redirection::class.java)
    }

    /**
     * Returns null for SQL NULL. Inside, getString(index) resolves to Cursor's Int overload, not
     * back to this extension.
     */
    private fun Cursor.getString(columnName: String): String? {
        val index = getColumnIndex(columnName)
        return if (isNull(index)) {
            null
        } else {
            getString(index)
        }
    }

    private fun readNotification(cursor: Cursor): PushNotificationEntity {
        // Missing text fields become empty strings, while link stays nullable.
        val instanceId = cursor.getString("instanceId") ?: ""
        val instanceName = cursor.getString("instanceName") ?: ""
        val message = cursor.getString("message") ?: ""
        val redirection = readRedirection(cursor)
        val link = cursor.getString("link")

        val dateColumnIndex = cursor.getColumnIndex("dateReceived")
        val dateReceived = if (cursor.isNull(dateColumnIndex)) {
            null
        } else {
            cursor.getLong(dateColumnIndex)
        }
        // A NULL date falls back to the current time in millis, so updatedDate and sentOn always
        // get a value.
        val dateReceivedNotNull = dateReceived ?: Calendar.getInstance().timeInMillis

        val isUnreadColumnIndex = cursor.getColumnIndex("isUnread")
        // True only for a non-null 1. NULL gives null == 1, which is false, so isRead becomes
        // true, and any other number also counts as read.
        val isUnread = if (cursor.isNull(isUnreadColumnIndex)) {
            null
        } else {
            cursor.getInt(isUnreadColumnIndex)
        } == 1

        val layout = readLayout(cursor)

        val pushNotification = PushNotification(
            updatedDate = dateReceivedNotNull,
            instanceId = instanceId,
            instanceName = instanceName,
            message = message,
            redirection = redirection,
            link = link,
            layout = layout,
            isRead = !isUnread
        )

        val payload = pushNotification
        val pushWrapper = PushNotificationWrapper(
            data = payload,
            sentOn = Date(dateReceivedNotNull),
            isRead = !isUnread
        )
        return pushWrapper.toEntity()
    }

    /**
     * These column names match the CREATE TABLE in migrate. sentOn is stored as epoch millis and
     * isRead as 1 or 0.
     */
    private fun PushNotificationEntity.toContentValues(): ContentValues {
        return ContentValues().apply {
            put("mobileRequestId", mobileRequestId)
            put("sentOn", sentOn.time)
            put("isRead", if (isRead) 1 else 0)
            put("pushNotification", gson.toJson(pushNotification, PushNotificationWrapper::class.java))
        }
    }

    /**
     * Reads everything, closes the cursor, drops and recreates the table, then inserts. With
     * CONFLICT_REPLACE, a later entity with the same mobileRequestId replaces an earlier one.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Read existing data from the old notification table.
        val cursor = database.query("SELECT * FROM Notification")
        val notifications = mutableListOf<PushNotificationEntity>()
        if (cursor.moveToFirst()) {
            do {
                // If a row fails to read, the cursor is closed before the original exception is
                // rethrown, which aborts the migration.
                val entity = runCatching { readNotification(cursor) }.onFailure { cursor.close() }.getOrThrow()
                notifications.add(entity)
            } while (cursor.moveToNext())
        }
        cursor.close()

        // Drop existing table
        database.execSQL("DROP TABLE Notification")

        // Create a new table for the notification wrapper entity.
        database.execSQL(
            """CREATE TABLE Notification (
    mobileRequestId TEXT PRIMARY KEY NOT NULL,
    sentOn INTEGER NOT NULL DEFAULT 0,
    isRead INTEGER NOT NULL DEFAULT 0,
    pushNotification TEXT NOT NULL DEFAULT ''
)"""
        )

        // Migrate all notification data.
        notifications.forEach { notification ->
            database.insert("Notification", 5 /*SQLiteDatabase.CONFLICT_REPLACE*/, notification.toContentValues())
        }
        // The count is of rows read, logged after all inserts.
        Logger.debug("${notifications.size} notifications added to the 'Notification' table")
    }
}
