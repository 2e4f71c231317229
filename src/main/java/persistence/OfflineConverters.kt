package persistence

import androidx.room.TypeConverter
import app.popups.di.ServiceModelGson
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.offline.SyncStatus
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import java.util.Date

/**
 * Room converters of the offline databases: dates as epoch milliseconds, sync states by name and
 * server models as JSON written with the app's model Gson (so polymorphic models round-trip).
 */
class OfflineConverters {

    private val gson = ServiceModelGson().gson

    @TypeConverter
    fun dateToLong(date: Date): Long = date.time

    @TypeConverter
    fun dateFromLong(value: Long): Date = Date(value)

    /** A missing date is stored as 0, the epoch. */
    fun dateToTimestamp(date: Date?): Long = date?.time ?: 0L

    fun toDate(value: Long): Date = Date(value)

    @TypeConverter
    fun syncStatusToString(status: SyncStatus?): String? = status?.name

    /** An unknown or missing name reads as NOT_SYNCED, so the item is offered for sync again. */
    @TypeConverter
    fun syncStatusFromString(value: String?): SyncStatus =
        SyncStatus.values().firstOrNull { it.name == value } ?: SyncStatus.NOT_SYNCED

    fun toSyncStatus(value: String?): SyncStatus = syncStatusFromString(value)

    @TypeConverter
    fun urlModelToString(urlModel: UrlModel?): String? = urlModel?.let(gson::toJson)

    @TypeConverter
    fun urlModelFromString(value: String?): UrlModel = gson.fromJson(value, UrlModel::class.java)

    fun fromPostWriteBackActionBody(body: PostWriteBackActionBody?): String? = body?.let(gson::toJson)

    fun toPostWriteBackActionBody(value: String?): PostWriteBackActionBody? =
        value?.let { gson.fromJson(it, PostWriteBackActionBody::class.java) }

    fun listToString(values: List<ParamValue<*>>?): String? = values?.let(gson::toJson)

    fun toList(value: String?): List<ParamValue<*>>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<ParamValue<*>>>() {}.type) }

    fun redirectionToString(redirection: Redirection?): String? = redirection?.let(gson::toJson)

    fun toRedirection(value: String?): Redirection? = value?.let { gson.fromJson(it, Redirection::class.java) }

    fun documentToString(document: FullDocumentNetworkModel?): String? = document?.let(gson::toJson)

    fun toFullDocument(value: String?): FullDocumentNetworkModel? =
        value?.let { gson.fromJson(it, FullDocumentNetworkModel::class.java) }
}
