package com.zennetec.velvirex;

import android.app.Activity;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Scans a barcode for the page. The scanner answers under request code 998 with the value in the
 * "barcode" extra, which goes back to the page through the message's callback.
 */
public class CameraVelvirexPlugin extends VelvirexPlugin {

    private static final String SCAN_BARCODE = "scanBarcode";
    static final int REQUEST_CODE = 998;
    static final String EXTRA_BARCODE = "barcode";

    public interface CameraVelvirexCallback {
        void launchBarcodeScanner();
    }

    private final CameraVelvirexCallback callback;
    private VelvirexMessage scanMessage;

    @Inject
    public CameraVelvirexPlugin(CameraVelvirexCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String[] getActions() {
        return new String[] {SCAN_BARCODE};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[] {};
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.camera";
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage message, VelvirexBridge bridge) {
        if (!SCAN_BARCODE.equals(action)) {
            return false;
        }
        scanMessage = message;
        callback.launchBarcodeScanner();
        // The callback runs when the scanner returns.
        return false;
    }

    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, VelvirexBridge bridge) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (scanMessage != null) {
            String value = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(EXTRA_BARCODE) : null;
            bridge.executeCallbackScript(scanMessage, value);
            scanMessage = null;
        }
        return true;
    }
}
