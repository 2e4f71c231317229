package app.storage2

import androidx.room.TypeConverter
import com.zennetec.sdk.auth.environments.EnvironmentType

/**
 * Stores [EnvironmentType] as its name ('CUSTOM', 'DEMO', 'PREDEFINED'): the migration's column
 * default and EnvironmentDaoImpl.clearAll compare against the literal 'CUSTOM'.
 */
class EnvironmentTypeConverter {
    @TypeConverter
    fun toDbValue(type: EnvironmentType): String = type.name

    @TypeConverter
    fun fromDbValue(value: String): EnvironmentType = EnvironmentType.valueOf(value)
}
