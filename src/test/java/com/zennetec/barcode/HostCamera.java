package com.zennetec.barcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import app.scanner.Barcode;

/**
 * Stand-in for the phone's camera and ML Kit's barcode model under the scanner on screen: CameraX
 * gives no frames on the host and ML Kit's model is native code, so the camera is "pointed" at an
 * image the test gives, ZXing reads the code it holds, and the code goes to the detector callback
 * that the app's scanner ({@link QrScannerFragment}) set on its detector. From the callback on,
 * everything is the app's. The host has no camera that CameraX could bind, so the tests leave the
 * camera permission ungranted (the permission request stays unanswered) and the scanner binds none.
 */
public final class HostCamera {
    private HostCamera() {
    }

    /** A printed QR code holding text, as a picture. */
    public static Bitmap qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Holds image before the camera of the scanner that screen shows; returns the code read. */
    public static String show(Activity screen, Bitmap image) {
        QrScannerFragment scanner = scanner(((FragmentActivity) screen).getSupportFragmentManager());
        if (scanner == null) {
            throw new AssertionError("no barcode scanner on " + screen);
        }
        String code = read(image);
        BarcodeDetector.DetectorCallback callback =
                scanner.barcodeDetector.getCallback() == null ? null : scanner.barcodeDetector.getCallback().get();
        if (callback == null) {
            throw new AssertionError("the scanner's detector has no callback");
        }
        callback.onBarcodeScanned(new Barcode(code));
        return code;
    }

    private static String read(Bitmap image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            throw new AssertionError("no code in the image", e);
        }
    }

    private static QrScannerFragment scanner(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof QrScannerFragment && fragment.isResumed()) {
                return (QrScannerFragment) fragment;
            }
            QrScannerFragment child = scanner(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
