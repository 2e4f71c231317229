/*
 * Carries an error's summary resource id and optional detail title, message, cause text and stack
 * trace across Parcel boundaries, so a snackbar or dialog elsewhere can show them. Text is
 * resolved only when a caller passes in a Resources instance. writeToParcel and
 * CREATOR.createFromParcel share one field order, so a field added to one must be added to the
 * other at the same position. equals and hashCode compare the stack trace by array content, not by
 * identity.
 */
package com.zennetec.mobilesky.ui.error

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zennetec.mobilesky.R
import app.locale.LocaleStringFormatter
import logging.Logger

/**
 * Provides extra details for alert dialogs and snackbars.
 *
 * DetailedError is a parcelable data transfer object which is used
 * as an agreed API between providers of exceptions and users that
 * handle these exceptions by forwarding them to message boxes
 * like alert dialogs and snackbars.
 */
class DetailedError : Parcelable {

  /**
   * String resource id that getSummary resolves; an id with no matching resource gives an empty
   * summary.
   */
  private val summaryResId: Int
  private val hasAdditionalDetails: Boolean
  private val detailTitle: String
  private val detailMessage: String
  /**
   * Optional cause text; when null, formatMessage returns detailMessage unchanged.
   */
  private val detailCause: String?
  private val stackTrace: Array<StackTraceElement>?

  constructor(
      @StringRes summaryResId: Int,
      hasAdditionalDetails: Boolean = false,
      detailTitle: String = "",
      detailMessage: String = "",
      detailCause: String? = null,
      stackTrace: Array<StackTraceElement>? = null
  ) : super() {
    this.summaryResId = summaryResId
    this.hasAdditionalDetails = hasAdditionalDetails
    this.detailTitle = detailTitle
    this.detailMessage = detailMessage
    this.detailCause = detailCause
    this.stackTrace = stackTrace
  }

  /**
   * Logs and swallows a missing resource, so the caller gets a string, possibly empty, instead of
   * an exception.
   */
  fun getSummary(resources: Resources): String {
    return try {
      resources.getString(summaryResId)
    } catch (ex: Resources.NotFoundException) {
      Logger.instance.e(ex)
      ""
    }
  }

  fun getDetailTitle() = detailTitle

  fun getStackTrace() = stackTrace

  fun getHasAdditionalDetails() = hasAdditionalDetails

  /**
   * The cause, wrapped by the cause format resource, is appended directly after the message; no
   * separator is added here.
   */
  fun formatMessage(resources: Resources): String {
    val cause = detailCause?.let {
      LocaleStringFormatter.getStringFromResources(resources, R.string.debug_detailed_error_handler_cause, it)
    }

    return detailMessage + (cause ?: "")
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(summaryResId)
    dest.writeInt(if (hasAdditionalDetails) 1 else 0)
    dest.writeString(detailTitle)
    dest.writeString(detailMessage)
    dest.writeString(detailCause)

    // A 0/1 flag comes before the array so createFromParcel can tell a null stack trace from an
    // empty one; the size follows so the reader knows how many elements to read.
    if (stackTrace == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(stackTrace.size)

      for (stackTraceElement in stackTrace) {
        dest.writeSerializable(stackTraceElement)
      }
    }
  }

  override fun describeContents() = 0

  override fun toString(): String {
    return "DetailedError(" +
        "summaryResId=$summaryResId, " +
        "hasAdditionalDetails=$hasAdditionalDetails, " +
        "detailTitle=$detailTitle, " +
        "detailMessage=$detailMessage, " +
        "detailCause=$detailCause, " +
        "stackTrace=${stackTrace?.contentToString()}" +
        ")"
  }

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      javaClass != other?.javaClass -> return false
      else -> {
        other as DetailedError

        return when {
          summaryResId != other.summaryResId -> false
          hasAdditionalDetails != other.hasAdditionalDetails -> false
          detailTitle != other.detailTitle -> false
          detailMessage != other.detailMessage -> false
          detailCause != other.detailCause -> false
          !stackTrace.contentEquals(other.stackTrace) -> false
          else -> true
        }
      }
    }
  }

  override fun hashCode(): Int {
    // Example: summaryResId 1 and hasAdditionalDetails false give 31 * 1 + 1237 = 1268, because
    // false hashes to 1237 on the JVM; each later field multiplies by 31 and adds its own hash, or
    // 0 for a null cause or trace.
    var result = 31 * summaryResId + hasAdditionalDetails.hashCode()
    result = 31 * result + detailTitle.hashCode()
    result = 31 * result + detailMessage.hashCode()
    result = 31 * result + (detailCause?.hashCode() ?: 0)
    result = 31 * result + (stackTrace?.contentHashCode() ?: 0)
    return result
  }

  companion object CREATOR : Parcelable.Creator<DetailedError> {
    override fun createFromParcel(parcel: Parcel): DetailedError {
      val summaryResId = parcel.readInt()
      val hasAdditionalDetails = parcel.readInt() != 0
      // These non-null assertions hold for parcels written by writeToParcel, which always writes
      // non-null title and message strings.
      val detailTitle = parcel.readString()!!
      val detailMessage = parcel.readString()!!
      val detailCause = parcel.readString()

      val stackTrace = if (parcel.readInt() == 0) {
        null
      } else {
        Array(parcel.readInt()) {
          parcel.readSerializable() as StackTraceElement
        }
      }

      return DetailedError(summaryResId, hasAdditionalDetails, detailTitle, detailMessage, detailCause, stackTrace)
    }

    override fun newArray(size: Int): Array<DetailedError?> {
      return arrayOfNulls(size)
    }
  }
}
