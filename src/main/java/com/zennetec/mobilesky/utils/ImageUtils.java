/*
 * Bitmap helpers for photos: decoding with EXIF rotation, cropping to an aspect ratio, and
 * rewriting a JPEG file in place. compressToQuality chooses the path. A recognised quality name
 * sets a longest side for compressToMaxSize, which sample-decodes, rotates, scales, re-encodes and
 * restores selected EXIF tags. Any other value falls back to compressToFile at the DEFAULT level.
 * Both rewrite paths read the original EXIF before opening the file for writing, because the
 * FileOutputStream truncates it.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger;

public class ImageUtils {

    /**
     * Size tiers; maxDimension maps each one to a longest side in pixels.
     */
    public enum ImageQuality {
        LOW, MEDIUM, HIGH
    }

    /**
     * Encoding tiers; jpegQuality maps each one to a JPEG quality value.
     */
    public enum CompressionLevel {
        DEFAULT, NEAR_LOSSLESS
    }

    /**
     * Caps the output near 12 megapixels and at targetRatio, then center-crops the source to that
     * ratio and scales the crop. Example: 6000x4000 counts as 24 MP, so the scale is sqrt(0.5),
     * about 0.707, giving 4242x2828. With targetRatio 1.0 the width is cut to 2828, the crop is
     * the central 4000x4000 at x offset 1000, and the result is 2828x2828.
     */
    public static Bitmap scaleToRatio(Bitmap bitmap, float targetRatio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int allocationByteCount = bitmap.getAllocationByteCount();
        final float BYTES_PER_PIXEL = 4.0f;
        final float MEGAPIXEL = 1000000.0f;

        // Megapixels come from the allocation size divided by 4 bytes per pixel, not from width
        // times height.
        float bitmapMegapixels = (allocationByteCount / BYTES_PER_PIXEL) / MEGAPIXEL;

        int newWidth = width;
        int newHeight = height;

        // Check if bitmap exceeds 12 megapixels
        if (bitmapMegapixels > 12.0f) {
            float scaleFactor = (float) Math.sqrt(12.0f / bitmapMegapixels);

            newWidth = (int) (width * scaleFactor);
            newHeight = (int) (height * scaleFactor);
        }
        // newWidth and newHeight already include any megapixel scaling, so this step only shortens
        // one side and never enlarges either.
        if ((float) width / height > targetRatio) {
            // Width is the limiting factor
            newWidth = (int) (newHeight * targetRatio);
        } else {
            // Height is the limiting factor
            newHeight = (int) (newWidth / targetRatio);
        }

        // The crop uses the original dimensions: one side keeps its full length and the other is
        // trimmed to match targetRatio, centered by splitting the leftover in half.
        int cropWidth = Math.min(width, Math.round(height * targetRatio));
        int cropHeight = Math.min(height, Math.round(width / targetRatio));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);

        return Bitmap.createScaledBitmap(cropped, newWidth, newHeight, true);
    }


    /**
     * Rotates the given bitmap by the specified degree.
     */
    public static Bitmap rotateDegrees(Bitmap image, float rotateDegreesValue) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegreesValue);

        return Bitmap.createBitmap(
                //original bitmap
                image,
                //start coordinate x (0)
                0,
                //start coordinate y (0)
                0,
                //width range (width is image pixel size horizontal)
                image.getWidth(),
                //height range (image pixel size vertical)
                image.getHeight(),
                //rotation matrix
                matrix,
                //filter (true = bilinear filtering)
                true);
    }

    /**
     * Decodes at full resolution and applies only the 90, 180 and 270 EXIF rotations; any other
     * orientation value, mirrored ones included, returns the bitmap as decoded. An IOException
     * while reading EXIF is logged, and the unrotated bitmap is returned.
     */
    public static Bitmap decodeOriented(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateDegrees(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateDegrees(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateDegrees(bitmap, 270);
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            Logger.logException(e);
            return bitmap;
        }
    }

    /**
     * Example with maxDimension 1920 and a 4000x3000 file of 3,000,000 bytes: sample size 2
     * decodes 2000x1500, scaling by 0.96 gives 1920x1440, and quality is 70. The file is
     * overwritten in place, and the same File is returned.
     */
    public static File compressToMaxSize(File file, int maxDimension) throws IOException {
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = calculateSampleSize(outWidth, outHeight, maxDimension);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decodeOptions);

        // A file the decoder cannot read gives null here, which becomes an IOException before
        // anything is written.
        if (bitmap == null) {
            throw new IOException("Failed to decode image");
        }

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // rotateByOrientation may recycle its input, so only the returned bitmap is used from here
        // on.
        bitmap = rotateByOrientation(bitmap, orientation);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int largestDimension = Math.max(width, height);

        if (largestDimension > maxDimension) {
            float scale = (float) maxDimension / largestDimension;
            bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(width * scale),
                    Math.round(height * scale),
                    true
            );
        }

        // The thresholds apply to the original file: above 5,000,000 bytes quality is 60, above
        // 2,000,000 it is 70, otherwise 75. The length must be read before the stream below
        // truncates the file.
        long fileSize = file.length();
        int quality = fileSize > 5_000_000 ? 60 : fileSize > 2_000_000 ? 70 : 75;

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }

        bitmap.recycle();

        ExifInterface newExif = new ExifInterface(file.getAbsolutePath());
        copyExifTags(exif, newExif);
        newExif.saveAttributes();

        return file;
    }

    /**
     * Doubles the sample size while halving once more would still leave the longest side above
     * maxDimension. Whenever the result exceeds 1, the decoded longest side therefore stays above
     * maxDimension, and the exact size comes from scaling afterwards. Example: a longest side of
     * 4000 with max 1920 stops at 2; 8000 with max 1000 stops at 4.
     */
    private static int calculateSampleSize(int outWidth, int outHeight, int maxDimension) {
        int sampleSize = 1;
        int largestDimension = Math.max(outWidth, outHeight);

        while (largestDimension / (sampleSize * 2) > maxDimension) {
            sampleSize *= 2;
        }

        return sampleSize;
    }

    /**
     * Only the three rotation codes create a new bitmap, and then the input is recycled. Any other
     * code returns the input itself, so callers must continue with the return value.
     */
    private static Bitmap rotateByOrientation(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                return bitmap;
        }

        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    /**
     * Copies only the listed date and GPS tags that exist in source. It then marks the orientation
     * as normal, because the pixels were already rotated, and saves dest.
     */
    private static void copyExifTags(ExifInterface source, ExifInterface dest) throws IOException {
        String[] tagsToCopy = {
                ExifInterface.TAG_GPS_ALTITUDE,
                ExifInterface.TAG_GPS_ALTITUDE_REF,
                ExifInterface.TAG_GPS_LATITUDE,
                ExifInterface.TAG_GPS_LATITUDE_REF,
                ExifInterface.TAG_GPS_LONGITUDE,
                ExifInterface.TAG_GPS_LONGITUDE_REF,
                ExifInterface.TAG_GPS_DATESTAMP,
                ExifInterface.TAG_GPS_TIMESTAMP,
                ExifInterface.TAG_DATETIME,
                ExifInterface.TAG_DATETIME_DIGITIZED,
                ExifInterface.TAG_DATETIME_ORIGINAL,
                ExifInterface.TAG_GPS_PROCESSING_METHOD
        };

        for (String tag : tagsToCopy) {
            String value = source.getAttribute(tag);
            if (value != null) {
                dest.setAttribute(tag, value);
            }
        }

        dest.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
        dest.saveAttributes();
    }

    /**
     * DEFAULT gives 75 and NEAR_LOSSLESS gives 98. level must be non-null, since a switch on a
     * null enum throws NullPointerException.
     */
    public static int jpegQuality(CompressionLevel level) {
        switch (level) {
            case NEAR_LOSSLESS:
                return 98;
            case DEFAULT:
            default:
                return 75;
        }
    }

    public static int maxDimension(ImageQuality quality) {
        switch (quality) {
            case LOW:
                return 960;
            case MEDIUM:
                return 1280;
            case HIGH:
            default:
                return 1920;
        }
    }

    /**
     * Returns null after logging any exception, including the ArithmeticException raised when
     * maxWidth or maxHeight is 0.
     */
    public static Bitmap decodeScaled(String input, int maxWidth, int maxHeight) {
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // decodes only the bounds, no pixels
            BitmapFactory.decodeFile(input, options);

            // we get the width and height from the 'options'
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            // then we add the scaling factor
            int scaleFactor = Math.min(imageWidth / maxWidth, imageHeight / maxHeight);
            // we do this check to ensure we don't allocate 0 factor
            // if the original image is smaller than (maxWidth, maxHeight)
            scaleFactor = Math.max(1, scaleFactor);

            options.inJustDecodeBounds = false;
            options.inSampleSize = scaleFactor;

            // at this point the bitmap is already downsampled, because
            // we are using the 'options' object defined above
            Bitmap bitmap = BitmapFactory.decodeFile(input, options);

            ExifInterface exif = new ExifInterface(input);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }

            // Only NORMAL skips createBitmap; UNDEFINED and mirrored values still pass through it
            // with an unrotated matrix.
            return orientation == ExifInterface.ORIENTATION_NORMAL ? bitmap :
                    Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix,
                            true);
        } catch (Exception e) {
            Logger.logException(e);
        }

        return null;
    }

    /**
     * Case and surrounding spaces are ignored, so ' Medium ' gives MEDIUM. null gives HIGH, and
     * any unknown text gives null.
     */
    public static ImageQuality parseQuality(String value) {
        if (value == null) return ImageQuality.HIGH;

        switch (value.trim().toLowerCase()) {
            case "low":
                return ImageQuality.LOW;
            case "medium":
                return ImageQuality.MEDIUM;
            case "high":
                return ImageQuality.HIGH;
            default:
                return null;
        }
    }

    /**
     * Re-encodes at full decoded size after EXIF rotation, with quality taken from level. It then
     * passes the EXIF read before writing to ExifUtilsKtKt.copyExifAttributes for the rewritten
     * file.
     */
    public static File compressToFile(File file, CompressionLevel level) throws IOException {
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());

        // decodeOriented can return null, so that case is rejected before the file is opened.
        Bitmap bitmap = ImageUtils.decodeOriented(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Failed to decode image");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, ImageUtils.jpegQuality(level), out);
        }

        ExifUtilsKtKt.copyExifAttributes(exif, file);

        return file;
    }

    /**
     * Null or empty text, and any name that parseQuality does not know, fall back to
     * compressToFile at DEFAULT (quality 75, no resize). 'low', for example, means a 960-pixel
     * longest side. parseQuality's null-to-HIGH case is never reached from here, because null is
     * caught first.
     */
    public static File compressToQuality(File file, String imageQuality) throws IOException {
        ImageQuality quality = imageQuality == null || imageQuality.isEmpty()
                ? null
                : parseQuality(imageQuality);

        if (quality == null) {
            return compressToFile(file, CompressionLevel.DEFAULT);
        }

        int dimension = maxDimension(quality);
        return compressToMaxSize(file, dimension);
    }

}
