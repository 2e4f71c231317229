package app.storage2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType

/**
 * A saved instance as stored in the `EnvironmentEntity` table (EnvironmentDaoImpl reads and writes
 * the columns in this order; EnvironmentMigrations adds them one by one). [forceLocalLogin] is the
 * "managed" flag EnvironmentRepository reads as isDefault(); [insertOrder] is the list position it
 * reads as getPosition().
 */
@Entity(tableName = "EnvironmentEntity", indices = [Index(value = ["insert_order", "name"])])
data class EnvironmentEntity(
    @ColumnInfo(name = "id") val id: String?,
    @PrimaryKey @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "type") val type: EnvironmentType,
    @ColumnInfo(name = "min_version") val minVersion: String?,
    @ColumnInfo(name = "force_local_login") @get:JvmName("isDefault") val forceLocalLogin: Boolean,
    @ColumnInfo(name = "force_sso_id") val forceSsoId: String?,
    @ColumnInfo(name = "email_sys_id") val emailSysId: String?,
    @ColumnInfo(name = "insert_order") @get:JvmName("getPosition") val insertOrder: Int,
    @ColumnInfo(name = "is_mobile_hop") val isMobileHop: Boolean,
    @ColumnInfo(name = "is_read_write_mode") val isReadWriteMode: Boolean,
    @ColumnInfo(name = "hop_task_number") val hopTaskNumber: String?,
) {
    fun toModel(): EnvironmentModel = EnvironmentModel(
        id, name, url, type, minVersion, forceLocalLogin, forceSsoId, emailSysId,
        isMobileHop, isReadWriteMode, hopTaskNumber,
    )
}
