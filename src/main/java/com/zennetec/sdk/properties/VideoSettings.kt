/*
 * Holds video settings that Gson fills from the JSON keys Platform and VideoRecordingEnabled. The
 * setters are private, so values come only from deserialization, and equality and hashing compare
 * both fields by value, with two nulls counted as equal.
 */
package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName

/**
 * Model for the video settings
 */
class VideoSettings {

    @SerializedName("Platform")
    var platform: Platform? = null
        private set

    @SerializedName("VideoRecordingEnabled")
    var videoRecordingEnabled: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoSettings) return false

        if (platform != other.platform) return false
        if (videoRecordingEnabled != other.videoRecordingEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = platform?.hashCode() ?: 0
        result = 31 * result + (videoRecordingEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoSettings(platform=$platform, videoRecordingEnabled=$videoRecordingEnabled)"
    }

    /**
     * Gson maps the values "0" and "1" to IOS and ANDROID; any other value leaves platform null.
     */
    enum class Platform {
        @SerializedName("0")
        IOS,

        @SerializedName("1")
        ANDROID
    }
}
