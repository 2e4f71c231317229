/*
 * String helpers for server URLs and video links, plus a status line for offline mode.
 * normalizeUrl forces a lowercase http or https scheme, using https when none is given, and may
 * append a suffix; toDisplayUrl strips the scheme again. The video helpers delegate to
 * VideoUrlUtils, and normalize combines trimming with embed conversion.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

import com.zennetec.mobilesky.R;

import app.locale.LocaleStringFormatter;

public class UrlUtils2 {
    public static String orDefault(String url, String def) {
        return url == null || url.length() == 0 ? def.toLowerCase().replace("https://", "").replace("http://", "") : url;
    }

    public static String normalizeUrl(String url, String suffix) {
        String normalizedUrl;
        if (url.toLowerCase().startsWith("http://")) {
            normalizedUrl = "http://" + url.substring(7);
        } else if (url.toLowerCase().startsWith("https://")) {
            normalizedUrl = "https://" + url.substring(8);
        } else {
            normalizedUrl = "https://" + url;
        }

        if (!normalizedUrl.endsWith(suffix) && !normalizedUrl.contains(".")) {
            // appends the suffix when the host has no dot
            normalizedUrl += suffix;
        }
        return StringUtilsKt.removeTrailingSlash(normalizedUrl);
    }

    public static String toDisplayUrl(String url, String suffix) {
        return normalizeUrl(url, suffix).replace("https://", "").replace("http://", "");
    }

    /**
     * Returns null when offline mode is not configured. Otherwise it returns the read-write or
     * read-only text, followed by a space and the formatted task text when taskNumber is non-null.
     */
    public static String buildStatusText(boolean isOfflineConfigured, boolean isReadWrite, String taskNumber, Resources resources) {
        if (!isOfflineConfigured) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (isReadWrite) {
            String mode = resources.getString(R.string.environments_mobile_hop_status_read_write_mode);
            builder.append(mode);
        } else {
            String mode = resources.getString(R.string.environments_mobile_hop_status_read_only_mode);
            builder.append(mode);
        }
        if (taskNumber != null) {
            LocaleStringFormatter localeStringFormatter = LocaleStringFormatter.INSTANCE;
            builder.append(" ");
            String task = localeStringFormatter.getStringFromResources(resources, R.string.environments_mobile_hop_status_task_number, taskNumber);
            builder.append(task);
        }
        return builder.toString();
    }

    /** YouTube or Vimeo link -> its embed form (the form VideoWebView loads); other urls unchanged. */
    public static String url2Embedded(String url) {
        return url == null ? null : com.zennetec.sdk.utils.VideoUrlUtils.INSTANCE.getEmbedUrl(url);
    }

    public static boolean youTubeUrl(String url) {
        return com.zennetec.sdk.utils.VideoUrlUtils.INSTANCE.isYoutubeUrl(url);
    }

    public static boolean vimeoUrl(String url) {
        return com.zennetec.sdk.utils.VideoUrlUtils.INSTANCE.isVimeoUrl(url);
    }

    public static boolean isVideoUrl(String url) {
        return com.zennetec.sdk.utils.VideoUrlUtils.INSTANCE.isVideoUrl(url);
    }

    /** True for an https url (the video views only play over a secure link). */
    public static boolean isValidUrl(String url) {
        return url != null && url.trim().toLowerCase().startsWith("https://");
    }

    /** Trimmed video url in its embed form, so one video gives one key whatever link form was given. */
    public static String normalize(String url) {
        return url == null ? null : url2Embedded(url.trim());
    }
}
