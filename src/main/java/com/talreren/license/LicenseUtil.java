/*
 * Helpers for license setup: HTTP POST and GET calls that return body text and status, reads and
 * writes of small string files, and derivation of a device ID. getDeviceId hashes the hardware
 * serial, or else the Android ID, into a name-based UUID string. loadDeviceIds keeps an ID in the
 * app's external uuid folder under one of two encoded file names and mixes random characters into
 * the derived ID. The HTTP and file helpers print their errors and swallow them, so callers get
 * status -1, an empty or partial body, or null instead of an exception.
 */
package com.talreren.license;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.talreren.internal.DeviceIdRecord;

class LicenseUtil {
    /**
     * The JSON body is sent as a POST. On 200 the input stream is read, otherwise the error
     * stream, and lines are joined without separators, so line breaks in the reply are lost.
     */
    public static LicenseHttpResult DLSUploadSend(String urlPath, String JsonData) {
        byte[] data = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        BufferedReader streamReader = null;
        StringBuilder response = new StringBuilder();
        int status = -1;
        try {
            data = JsonData.getBytes();
            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 15 seconds, so a stalled connect or read ends the call within that
            // span instead of blocking the license thread.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            conn.setRequestProperty("action", "NETWORK_POST_JSON");
            OutputStream os = conn.getOutputStream();
            os.write(data);
            os.flush();
            os.close();
            // If connecting or writing throws before this point, status stays -1 and the result
            // carries an empty body.
            status = conn.getResponseCode();
            if (status == 200) {
                streamReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputStr;
                while ((inputStr = streamReader.readLine()) != null) {
                    response.append(inputStr);
                }
            } else {
                in = conn.getErrorStream();
                if (in != null) {
                    streamReader = new BufferedReader(new InputStreamReader(in));
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null) {
                        response.append(inputStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LicenseHttpResult(response.toString(), status);
    }

    static String getDeviceId(Application context) {
        UUID uuid = null;
        String serial = Build.SERIAL;
        // A missing or UNKNOWN serial falls through to the Android ID branch below.
        if (serial != null && !serial.equalsIgnoreCase("UNKNOWN")) {
            try {
                // nameUUIDFromBytes gives the same UUID for the same bytes, so the same serial
                // always yields the same ID.
                uuid = UUID.nameUUIDFromBytes(serial.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Fall back to the Android ID, skipping the well-known shared value
        if (uuid == null) {
            final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!"9774d56d682e549c".equals(androidId)) {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes());
            }
        }
        // Returns the 36-character UUID text form, or null when neither source gives a usable
        // value.
        return uuid == null ? null : uuid.toString();
    }

    static String readFile(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // available() sizes the buffer for the whole file, which fits the short ID strings
            // that writeFile stores.
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    static void writeFile(File file, String content) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.flush();
            fileWriter.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The deviceId comes from the sd file if it exists; otherwise from the gd JSON file, after
     * checking that it still matches the current derived ID; otherwise a new ID is made and saved.
     * The uuid folder is created first if it is missing.
     */
    static DeviceIdRecord loadDeviceIds(Application context) throws IOException, JSONException {
        DeviceIdRecord deviceIdRecord = new DeviceIdRecord(null);
        String dirUUIDPath = context.getExternalFilesDir("").getPath() + "/uuid/";
        File dirUUIDFile = new File(context.getExternalFilesDir("").getPath(), "uuid");
        if (!dirUUIDFile.exists()) {
            dirUUIDFile.mkdirs();
        }
        File fileSd = new File(dirUUIDPath + Base64.encodeToString("sd".getBytes(), Base64.DEFAULT).replace("\r", "").replace("\n", ""));
        File fileGd = new File(dirUUIDPath + Base64.encodeToString("gd".getBytes(), Base64.DEFAULT).replace("\r", "").replace("\n", ""));

        if (fileSd.exists()) {
            deviceIdRecord.deviceId = LicenseUtil.readFile(fileSd);
        } else if (fileGd.exists()) {
            JSONObject gd = new JSONObject(LicenseUtil.readFile(fileGd));
            String did = LicenseUtil.getDeviceId(context);
            String sId = gd.getString("sId");
            deviceIdRecord.deviceId = gd.getString("dId");
            if (sId != null) {
                byte[] tempArray = did.getBytes();
                byte[] sIdArray = sId.getBytes();
                // Both strings are UUID text, so characters 9-12 and 24-35 of did are overwritten
                // with those of sId: for did 11111111-1111-1111-1111-111111111111 and sId
                // aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee the result is
                // 11111111-bbbb-1111-1111-eeeeeeeeeeee.
                System.arraycopy(sIdArray, 9, tempArray, 9, 4);
                System.arraycopy(sIdArray, 24, tempArray, 24, 12);
                did = new String(tempArray);
            }
            // A rebuilt ID that differs from the saved dId means the derived ID has changed, so
            // the gd file is deleted and a fresh ID is made below.
            if (!deviceIdRecord.deviceId.equals(did)) {
                fileGd.delete();
                deviceIdRecord.deviceId = null;
            }
        }

        // This branch runs when no ID file exists or after a gd mismatch.
        if (deviceIdRecord.deviceId == null) {
            String did = LicenseUtil.getDeviceId(context);
            String sId = UUID.randomUUID().toString();
            if (sId != null) {
                byte[] tempArray = did.getBytes();
                byte[] sIdArray = sId.getBytes();
                System.arraycopy(sIdArray, 9, tempArray, 9, 4);
                System.arraycopy(sIdArray, 24, tempArray, 24, 12);
                did = new String(tempArray);
            }
            deviceIdRecord.deviceId = did;
            // The mixed ID equals sId only if all the characters left unreplaced already match. In
            // that case the plain ID goes to the sd file; otherwise the gd file keeps sId so the
            // mix can be rebuilt and checked on the next call.
            if (sId.equals(did)) {
                fileSd.createNewFile();
                LicenseUtil.writeFile(fileSd, deviceIdRecord.deviceId);
            } else {
                fileGd.createNewFile();
                LicenseUtil.writeFile(fileGd, "{\"sId\":\"" + sId + "\",\"dId\":\"" + deviceIdRecord.deviceId + "\"}");
            }
        }

        return deviceIdRecord;
    }

    /**
     * Response handling matches DLSUploadSend but sends a GET with no body; any failure before the
     * response code leaves status at -1.
     */
    public static LicenseHttpResult getDLSAuthSend(String urlPath) {
        StringBuilder response = new StringBuilder();
        HttpURLConnection conn = null;
        int status = -1;
        BufferedReader streamReader = null;
        try {
            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            conn.connect();
            status = conn.getResponseCode();
            if (status == 200) {
                streamReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputStr;
                while ((inputStr = streamReader.readLine()) != null) {
                    response.append(inputStr);
                }
            } else {
                InputStream in = conn.getErrorStream();
                if (in != null) {
                    streamReader = new BufferedReader(new InputStreamReader(in));
                    String inputStr;
                    while ((inputStr = streamReader.readLine()) != null) {
                        response.append(inputStr);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LicenseHttpResult(response.toString(), status);
    }
}
