/*
 * Holds two optional AlpFeeds values. Each is written as a nullable parcelable and read back in
 * the same order with this class's class loader.
 */
package com.zennetec.mobilesky.ui.homepage

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.responces.AlpFeeds

/**
 * Parcelable holder for the init-or-refresh feeds and the feeds,
 * which can be merged into a single [AlpFeeds]
 */
internal class AlpFeedsWrapper(
    var initOrRefreshFeeds: AlpFeeds? = null,
    var feeds: AlpFeeds? = null
) : Parcelable {

    /**
     * Returns a fresh AlpFeeds rather than either wrapped object. initOrRefreshFeeds is applied
     * first and feeds second, so swapping the two calls changes which source is applied last.
     */
    fun getMergedFeeds(): AlpFeeds {
        return AlpFeeds().apply {
            update(initOrRefreshFeeds)
            update(feeds)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(initOrRefreshFeeds, flags)
        dest.writeParcelable(feeds, flags)
    }

    companion object CREATOR : Parcelable.Creator<AlpFeedsWrapper> {
        override fun createFromParcel(parcel: Parcel) =
            AlpFeedsWrapper(
                initOrRefreshFeeds = parcel.readParcelable(AlpFeedsWrapper::class.java.classLoader),
                feeds = parcel.readParcelable(AlpFeedsWrapper::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<AlpFeedsWrapper?> = arrayOfNulls(size)
    }
}
