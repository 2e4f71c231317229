/*
 * Starts license verification: it sends client remarks and device identifiers to native code, then
 * runs the native key check on a new thread and reports the result. Device identifiers come from
 * LicenseUtil, with a saved or newly generated UUID file as fallback when no device ID can be
 * derived. ContextProvider.appContext must be set before initLicense; if it is null the call
 * returns early, the finished flag stays false and the listener is never called.
 * isInitLicenseFinished turns true once the thread ends, whether verification passed or failed.
 */
package com.talreren.license;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.talreren.internal.ContextProvider;
import com.talreren.license.bean.InnerData;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;

import com.talreren.internal.DeviceIdRecord;

/**
 * This class provides a method to initialize license key.
 */
public class LicenseManager {

    private static boolean initLicenseFinished = false;

    private LicenseManager() {
    }

    /**
     * Sets the license key and verifies it on a background thread. The listener, if any,
     * is notified with the verification result.
     *
     * @param licenseKey the license key
     */
    public static void initLicense(String licenseKey, LicenseVerificationListener licenseVerificationListener) {
        // The flag is reset first, so a repeated call reads as unfinished until its own thread
        // completes.
        LicenseManager.initLicenseFinished = false;
        NativeManager.nativeSetClientRemark(InnerData.remark.toJson());
        Application context = ContextProvider.appContext;
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        String folderPath = Objects.requireNonNull(context.getExternalFilesDir("")).getAbsolutePath();
        DeviceIdRecord deviceIdRecord = null;
        try {
            deviceIdRecord = LicenseUtil.loadDeviceIds(context);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // dId is the identifier stored in the uuid folder; it stays null if loading threw.
        String dId = null;
        if (deviceIdRecord != null) {
            dId = deviceIdRecord.deviceId;
        }
        // A non-null derived ID replaces the loaded record, so the stored value is passed on only
        // as dId.
        String did = LicenseUtil.getDeviceId(context);
        if (did != null) {
            deviceIdRecord = new DeviceIdRecord(did);
        } else {
            // This is the same file LicenseUtil.loadDeviceIds uses for its single stored ID, so an
            // ID written by either place is reused by the other.
            File file = new File(context.getExternalFilesDir("").getPath(), "uuid/" + Base64.encodeToString("sd".getBytes(), Base64.DEFAULT).replace("\r", "").replace("\n", ""));
            if (file.exists()) {
                deviceIdRecord = new DeviceIdRecord(LicenseUtil.readFile(file));
            } else {
                String uuid = UUID.randomUUID().toString();
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    LicenseUtil.writeFile(file, uuid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ID is read back from disk rather than taken from uuid, so a failed write
                // yields whatever readFile returns, possibly null.
                deviceIdRecord = new DeviceIdRecord(LicenseUtil.readFile(file));
            }
        }
        NativeManager.nativeSetArg(folderPath, dId, deviceIdRecord.deviceId, packageName);
        // The listener is called on this background thread, not on the caller's thread.
        new Thread(() -> {
            try {
                NativeManager.nativeInitLicense(licenseKey);
                LicenseManager.initLicenseFinished = true;
                if (licenseVerificationListener != null) {
                    licenseVerificationListener.onLicenseVerified(true, null);
                }
            } catch (Exception e) {
                // Any exception from the native call still marks setup finished and is passed to
                // the listener together with false.
                LicenseManager.initLicenseFinished = true;
                if (licenseVerificationListener != null) {
                    licenseVerificationListener.onLicenseVerified(false, e);
                }
            }
        }).start();
    }

    @Deprecated
    public static void initLicense(String licenseKey, Context context, LicenseVerificationListener licenseVerificationListener) {
        initLicense(licenseKey, licenseVerificationListener);
    }

    public static String getDeviceUUID() {
        return NativeManager.nativeGetDeviceUUID();
    }

    public static boolean isInitLicenseFinished() {
        return initLicenseFinished;
    }

    public static void setDeviceFriendlyName(String name) {
        NativeManager.nativeSetDeviceFriendlyName(name);
    }
}
