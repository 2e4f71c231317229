/*
 * Room type converters that map a nullable Date to epoch milliseconds and back, passing null
 * through.
 */
package com.zennetec.mobilesky.database.app

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
  @TypeConverter
  fun toDate(dateLong: Long?): Date? {
    return dateLong?.let { Date(it) }
  }

  @TypeConverter
  fun toTimestamp(date: Date?): Long? {
    return date?.time
  }
}
