package com.talreren.camera;

import android.graphics.PointF;

import androidx.lifecycle.LifecycleOwner;

import com.talreren.core.basic_structures.DSRect;
import com.talreren.core.basic_structures.ImageSourceAdapter;
import com.talreren.internal.CameraXManager;

/**
 * Stand-in for the barcode vendor SDK class CameraEnhancer (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The camera input of the capture router: CameraX preview, torch and focus in the given CameraView.
 */
public class CameraEnhancer extends ImageSourceAdapter {
    private final CameraView cameraView;
    private final LifecycleOwner lifecycleOwner;
    private CameraXManager cameraManager;
    private DSRect scanRegion;

    public CameraEnhancer(CameraView cameraView, LifecycleOwner lifecycleOwner) {
        this.cameraView = cameraView;
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Opens the back camera and shows its preview in the camera view. */
    public void open() throws CameraEnhancerException {
        if (cameraManager == null) {
            cameraManager = new CameraXManager(cameraView.getContext(), lifecycleOwner, cameraView.mPreviewView);
            cameraView.mCameraXUtil = cameraManager;
        }
        try {
            cameraManager.open();
        } catch (Exception e) {
            throw new CameraEnhancerException(-10050, "The camera could not be opened: " + e.getMessage());
        }
    }

    public void close() {
        if (cameraManager != null) {
            cameraManager.close();
        }
    }

    public void turnOnTorch() {
        if (cameraManager != null) {
            cameraManager.enableTorch(true);
        }
    }

    public void turnOffTorch() {
        if (cameraManager != null) {
            cameraManager.enableTorch(false);
        }
    }

    public void setFocus(PointF point) {
        if (cameraManager != null) {
            cameraManager.focus(point);
        }
    }

    public DSRect getScanRegion() {
        return scanRegion;
    }

    /** The part of the frame to decode, e.g. in percent of the image. */
    public void setScanRegion(DSRect scanRegion) {
        this.scanRegion = scanRegion;
    }

    /** Frames go to the engine in the native SDK, which this build does not have. */
    @Override
    public boolean hasNextImageToFetch() {
        return false;
    }
}
