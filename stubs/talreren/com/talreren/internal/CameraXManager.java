package com.talreren.internal;

import android.content.Context;
import android.graphics.PointF;
import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ResolutionInfo;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the barcode vendor SDK class CameraXManager (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The CameraX binding of the camera view.
 */
public final class CameraXManager {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final PreviewView previewView;
    private ProcessCameraProvider cameraProvider;
    private Preview preview;
    public Camera camera;
    /** The preview resolution; set once the camera is bound. */
    public Size previewSize = new Size(1920, 1080);

    public CameraXManager(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
    }

    /** Binds the back camera's preview; blocks until CameraX is ready. */
    public void open() throws Exception {
        cameraProvider = ProcessCameraProvider.getInstance(context).get();
        preview = new Preview.Builder().build();
        cameraProvider.unbind(preview);
        camera = cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview);
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ResolutionInfo info = preview.getResolutionInfo();
        if (info != null) {
            previewSize = info.getResolution();
        }
    }

    public void close() {
        if (cameraProvider != null && preview != null) {
            cameraProvider.unbind(preview);
        }
        camera = null;
    }

    public void enableTorch(boolean on) {
        if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
            camera.getCameraControl().enableTorch(on);
        }
    }

    /** Focuses on a point given as a fraction of the preview's width and height. */
    public void focus(PointF point) {
        if (camera != null) {
            MeteringPoint meteringPoint = new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(point.x, point.y);
            camera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(meteringPoint).build());
        }
    }

    public void updateRotation(int rotation) {
        if (preview != null) {
            preview.setTargetRotation(rotation);
        }
    }
}
