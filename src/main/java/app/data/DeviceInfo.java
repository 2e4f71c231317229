package app.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;
import timber.log.Timber;

/**
 * Gathers device specific data
 */
public class DeviceInfo {
    @javax.inject.Inject
    @SuppressWarnings("WeakerAccess")
    public DeviceInfo() {
    }

    /**
     * Both values start empty until their setters are called.
     */
    private String deviceId = "";
    private String deviceToken = "";

    /**
     * Turns each byte into two lowercase hex digits
     *
     * @param data bytes of data
     * @return the hex digits as a String
     */
    private static String toHex(byte[] data) {
        // The output has two characters per byte, so 32 bytes give 64 characters.
        StringBuilder buf = new StringBuilder();

        for (int byteOffset = 0; byteOffset < data.length; ++byteOffset) {

            // The mask drops the sign-extended bits, so byte 0xAB gives a high nibble of 0xA.
            int halfOfByte = (data[byteOffset] >>> 4) & 0x0F;
            int twoHalfs = 0;
            // The loop runs twice: first for the high nibble, then for the low nibble.
            do {
                if ((0 <= halfOfByte) && (halfOfByte <= 9)) {
                    buf.append((char) ('0' + halfOfByte));
                } else {
                    // Values 10 to 15 map to 'a' through 'f', for example 11 becomes 'b'.
                    buf.append((char) ('a' + (halfOfByte - 10)));
                }
                halfOfByte = data[byteOffset] & 0x0F;
            } while (twoHalfs++ < 1);
        }

        return buf.toString();
    }

    private static String getCapitalizedManufacturer() {
        String manufacturer = android.os.Build.MANUFACTURER;
        // A missing manufacturer yields an empty string, so the device name then starts with a
        // space.
        if (manufacturer == null || manufacturer.isEmpty()) return "";

        char first = manufacturer.charAt(0);
        if (Character.isUpperCase(first)) return manufacturer;

        // Only the first character is uppercased, for example "samsung" becomes "Samsung".
        return Character.toUpperCase(first) + manufacturer.substring(1);
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @return the deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * @return a description describing the mobile device (manufacturer and model)
     */
    public String getDeviceName() {
        return getCapitalizedManufacturer() + " " + android.os.Build.MODEL;
    }

    /**
     * @return the device model
     */
    public String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * SHA256 the input
     *
     * @param input string to have the SHA256 applied
     * @return the hash as a string of 64 hex characters
     * @throws NoSuchAlgorithmException If the SHA256 algorithm is not available in the environment
     */
    public String sha256(String input) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.reset();
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset.
        byte[] binaryHash = messageDigest.digest(input.getBytes());
        // The result is lowercase hex of the 32-byte digest.
        return toHex(binaryHash);
    }

    /**
     * Creates a request with details about this device.
     *
     * @param context    context used to read the package info
     * @param deviceUUID the device UUID
     * @return the request, or null if the package info could not be read
     */
    public MobileDeviceInfoRequest createRequest(Context context, String deviceUUID) {
        try {
            // The argument order must match the request constructor.
            return new MobileDeviceInfoRequest(
                    getOsVersion(),
                    getModel(),
                    getDeviceName(),
                    deviceUUID,
                    getDeviceToken(),
                    getPackageName(context),
                    getDeviceId(),
                    Locale.getDefault().toString(),
                    Locale.getDefault().getDisplayLanguage(),
                    TimeZone.getDefault().getDisplayName());
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package lookup fails, so callers must check for null.
            Timber.e(e);
        }
        return null;
    }

    /**
     * @param context context whose package is looked up
     * @return the package identifier
     * @throws PackageManager.NameNotFoundException if the package info is not found
     */
    public String getPackageName(Context context) throws PackageManager.NameNotFoundException {
        // Looking up the app's own package name normally succeeds, but the checked exception still
        // has to be declared.
        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pInfo.packageName;
    }

    /**
     * @return the OS Version for the device
     */
    public String getOsVersion() {
        // This is the API level as a string, for example "33", not the release name.
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * @param deviceId the device id to set
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param deviceToken the device token to set
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
