package com.zennetec.sdk.utils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

public class FileUtils2 {
    @Inject
    public FileUtils2() {
    }

    /**
     * Formats file size in bytes to KB, MB, GB, TB
     *
     * @param sizeInBytes The file size in bytes
     * @return The formatted string, or "0" for sizes not above zero
     */
    public static String formatSize(long sizeInBytes) {
        if (sizeInBytes <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Number of 1024 steps in the size, e.g. 1,572,864 bytes gives log1024 = 2.06, so 2, which
        // is MB.
        int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
        // Sizes of 1024^5 bytes and above would index past TB, so they are shown in plain bytes.
        if (digitGroups < 0 || digitGroups >= units.length) {
            return new DecimalFormat("#,##0.#").format(sizeInBytes) + " B";
        }
        // Example: 1,572,864 / 1024^2 = 1.5, giving "1.5 MB"; the "#" pattern keeps at most one
        // decimal.
        return new DecimalFormat("#,##0.#").format(sizeInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Generates a temp file name from a given prefix.
     * Appends the timestamp, a random UUID and the ".tmp" extension.
     *
     * @param prefix The prefix for the file name.
     * @return The appended temp file name.
     */
    public String tempFileName(String prefix) {
        // The timestamp plus a random UUID keeps names distinct even when two are made in the same
        // millisecond.
        return prefix + new Date().getTime() + "_" + UUID.randomUUID() + ".tmp";
    }

    /**
     * Compares two file sizes (given as long values) and returns true if they are within a certain tolerance of each other.
     * <p>
     * If the absolute difference between the two sizes is less than or equal to 10, the method returns true.
     * Otherwise, it returns false.
     *
     * @param first  the first file size as a long.
     * @param second the second file size as a long.
     * @return true if the file sizes are within the specified tolerance, false otherwise.
     */
    public boolean isWithinTolerance(long first, long second) {
        final int TOLERANCE = 10;
        // Inclusive bound: sizes 100 and 110 match, 100 and 111 do not.
        return Math.abs(second - first) <= TOLERANCE;
    }
}
