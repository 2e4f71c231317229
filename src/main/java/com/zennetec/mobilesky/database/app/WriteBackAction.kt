/*
 * Parcelable notification action that carries reply settings (textResponse, placeHolderText),
 * which NotificationIntentFactory puts into intents. writeToParcel and createFromParcel handle the
 * eight properties in the same order, so adding or reordering a property needs matching changes in
 * both.
 */
package com.zennetec.mobilesky.database.app

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.models.notifications.PushNotification

data class WriteBackAction(
    override val pushNotification: PushNotification? = null,
    override val pushActionId: String? = null,
    override val label: String? = null,
    override val foreground: Boolean? = false,
    override val type: String? = null,
    val context: ContextRecord? = null,
    val textResponse: String? = null,
    val placeHolderText: String? = null) : NotificationAction(),
    Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(pushNotification, flags)
    parcel.writeString(pushActionId)
    parcel.writeString(label)
    // The argument is evaluated before the outer writeInt runs. A non-null flag therefore writes a
    // marker of 1 followed by its value: true gives 1,1, false gives 1,0, and null gives a single
    // 0.
    parcel.writeInt(foreground.let {
      when (it) {
        null -> 0
        else -> {
          parcel.writeInt(1)
          if (it) 1 else 0
        }
      }
    })
    parcel.writeString(type)
    parcel.writeParcelable(context, flags)
    parcel.writeString(textResponse)
    parcel.writeString(placeHolderText)
  }

  /**
   * Zero because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WriteBackAction> {
    override fun createFromParcel(parcel: Parcel): WriteBackAction {
      return WriteBackAction(
          parcel.readParcelable(WriteBackAction::class.java.classLoader),
          parcel.readString(),
          parcel.readString(),
          // A zero marks a null flag; otherwise the flag value follows.
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          parcel.readString(),
          parcel.readParcelable(WriteBackAction::class.java.classLoader),
          parcel.readString(),
          parcel.readString())
    }

    /**
     * The framework uses this to size arrays of this type; every slot starts as null.
     */
    override fun newArray(size: Int): Array<WriteBackAction?> {
      return arrayOfNulls(size)
    }
  }
}
