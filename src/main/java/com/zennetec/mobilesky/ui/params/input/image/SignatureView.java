/*
 * Draws a signature from touch input and saves, reloads and restores it. Touch events build a path
 * for the current stroke. On finger up the stroke is painted into signatureBitmap through the
 * shared canvas, and onDraw shows that bitmap with the live path over it. onSizeChanged creates a
 * bitmap for each new size and scales the old or loaded drawing into it. Saving writes a scaled
 * PNG through the FileStore on an IO thread, and loading reads one back through Glide and
 * SignatureLoadListener; the pixels survive recreation through a bundle kept in the app settings.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;
import com.zennetec.mobilesky.SkyNowApp;
import com.bumptech.glide.Glide;
import com.zennetec.storage.EncryptedFileInputStream;
import com.zennetec.storage.FileStore;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

import io.reactivex.rxjava3.core.Single;

import app.resources2.StyleableAttrs;

import logging.RxErrorLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Pad for drawing a signature; finished strokes go into an ARGB_8888 bitmap, and the stroke in
 * progress is drawn from a path over it.
 */
public class SignatureView extends View {
    private final Path path = new Path();
    private Paint strokePaint;
    private Paint bitmapPaint;
    private EmptyChangeListener emptyListener;
    private FinishedChangeListener finishedListener;
    /**
     * Only setIsEmpty changes this, and it notifies emptyListener when it does.
     */
    private boolean isEmpty = true;
    private boolean isFinished = false;

    /**
     * The name carries the time down to the second, so saves made in different minutes get
     * different file names.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Computed once when the view is built, so every save from this instance writes the same name;
     * it relies on dateFormat being declared above, since field initializers run in order.
     */
    String fileName = createFileName();
    @Nullable
    private FileStore fileVault;

    /**
     * Holds the finished strokes and is the target of canvas; null until the first size change or
     * a restore.
     */
    Bitmap signatureBitmap;
    /**
     * Set by SignatureLoadListener and used by onSizeChanged when no pad bitmap exists yet.
     */
    Bitmap loadedBitmap;

    private float aspectWidth;
    private float aspectHeight;
    private int aspectMode;

    /**
     * Draws into signatureBitmap and is replaced along with it in onSizeChanged.
     */
    private Canvas canvas;
    /**
     * Last point accepted into the path, used for curve smoothing and for the closing segment.
     */
    private float lastX;
    private float lastY;

    public interface EmptyChangeListener {
        void onEmptyChanged(boolean isEmpty);
    }

    public interface FinishedChangeListener {
        void onFinishedChanged(boolean isFinished);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private String createFileName() {
        return dateFormat.format(new Date()) + ".png";
    }

    /**
     * Both aspect values default to 1.0 and the mode to 0, which gives a square pad; the typed
     * array is recycled once read.
     */
    private void initialize(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        setContentDescription("signature-empty");
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.signatureViewStyleable);
        aspectHeight = typedArray.getFloat(StyleableAttrs.aspectHeight, 1.0f);
        aspectWidth = typedArray.getFloat(StyleableAttrs.aspectWidth, 1.0f);
        aspectMode = typedArray.getInt(StyleableAttrs.aspectMode, 0);
        typedArray.recycle();

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(10f);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Dithering paint for copying bitmaps; setSignatureColor also sets its color.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    private void loadBitmap(String fileKey, RequestListener<Bitmap> requestListener) {
        Logger.d("readBitmap");
        EncryptedFileInputStream encryptedFileInputStream = null;
        // Returns without loading when no FileStore is set or the key is empty; an exception while
        // opening the reader is logged and also ends the load.
        if (fileVault == null || fileKey.isEmpty()) {
            Logger.w("FileVault is null, can't read bitmap %s", fileKey);
            return;
        }
        try {
            encryptedFileInputStream = fileVault.openReader(fileKey);
        } catch (Exception ex) {
            Logger.e(ex);
        }

        if (encryptedFileInputStream != null) {
            Logger.d("Reading bitmap with Glide ");
            // Glide decodes the stream and reports to the listener; the future returned by submit
            // is not kept.
            Glide.with(getContext())
                    .asBitmap()
                    .load(encryptedFileInputStream)
                    .listener(requestListener)
                    .submit();
        }
    }

    /**
     * Emits the file name after writing; Single.create routes any exception thrown in the body,
     * such as an I/O failure, to the error consumer.
     */
    private Single<String> createSaveSingle() {
        return Single.create(emitter -> {
            if (fileVault == null) return;

            final FileOutputStream outputStream = fileVault.openOutputStream(fileName);

            // scale the drawing to a width of 400 px, keeping its proportions
            final int height = Math.round(400 * 1.0f / signatureBitmap.getWidth() * signatureBitmap.getHeight());

            // Worked example: an 800 by 400 pad gives 400 / 800 × 400 = 200, so the copy is 400 by
            // 200, scaled without filtering.
            final Bitmap bitmap = Bitmap.createScaledBitmap(signatureBitmap, 400, height, false);
            // The strokes, already in the pad color, are redrawn into a smaller
            // color bitmap before PNG encoding.
            final Bitmap compressedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            final Canvas c = new Canvas(compressedBitmap);
            c.drawBitmap(bitmap, 0, 0, bitmapPaint);
            // PNG is lossless, so the quality argument 100 does not change the output.
            compressedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.close();

            // The name is emitted only after the stream is closed, so the callback sees a complete
            // file.
            emitter.onSuccess(fileName);
        });
    }

    @Nullable
    private byte[] toByteArray(@NonNull final Bitmap bitmap) {
        // The buffer holds rowBytes × height raw pixel bytes in the bitmap's own config; a 300 by
        // 200 ARGB_8888 bitmap gives 1200 × 200 = 240000 bytes.
        final ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    @SuppressLint("CheckResult")
    private void saveToFile(SaveCallback callback) {
        // The write runs on the IO scheduler and the callback on the main thread; errors go to
        // RxErrorLogger, and the subscription is not kept, so it cannot be cancelled.
        createSaveSingle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onSaved, RxErrorLogger::logError);
    }

    /**
     * Draws oldImage into the current canvas stretched to rawImage's size, and callers pass the
     * bitmap behind canvas as rawImage. For a 1000 by 500 pad and a 500 by 250 image the scale is
     * 2 on each axis; the axes scale independently, so a different aspect stretches the drawing.
     */
    final void drawScaledBitmap(@NonNull Bitmap rawImage, @NonNull Bitmap oldImage) {
        if (oldImage != null) {
            final float widthScale = (float) rawImage.getWidth() / oldImage.getWidth();
            final float heightScale = (float) rawImage.getHeight() / oldImage.getHeight();
            final Matrix matrix = new Matrix();
            matrix.setScale(widthScale, heightScale);
            canvas.drawBitmap(oldImage, matrix, null);
        }
    }

    /**
     * Erases the pixels but keeps the bitmap, drops any stroke in progress and reports empty.
     */
    public void clear() {
        if (signatureBitmap != null) {
            signatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        invalidate();
        setIsEmpty(true);
    }

    public Bitmap getBitmap() {
        return signatureBitmap;
    }

    /**
     * The result arrives asynchronously through the callback; with no FileStore set nothing is
     * written and the callback is not called.
     */
    public void save(@NonNull SaveCallback callback) {
        saveToFile(callback);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Finished strokes come from the bitmap first, then the live path is drawn on top.
        canvas.drawBitmap(signatureBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // mode 0 derives the height from the width, any other mode the width from the height
        if (aspectMode == 0) {
            // Example in mode 0: width 600 with aspectWidth 1 and aspectHeight 2 gives a height of
            // 300.
            heightSize = (int) (widthSize * aspectWidth / aspectHeight);
        } else {
            widthSize = (int) (heightSize * aspectHeight / aspectWidth);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not written by this view go straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        setIsEmpty(savedState.empty);
        setIsFinished(savedState.finished);

        // The pixels come back from the app settings under the key written by onSaveInstanceState.
        final Bundle bundle = SkyNowApp.getSettings().getBundle(savedState.fileKey);

        if (bundle != null) {
            final byte[] byteArray = bundle.getByteArray("bitmap");
            final int width = bundle.getInt("width");
            final int height = bundle.getInt("height");
            final String bitmapFormat = bundle.getString("format");

            if (byteArray == null || bitmapFormat == null) {
                return;
            }

            // Rebuilt from the saved size and config name, then filled from the raw bytes; these
            // must match what toByteArray produced, or the copy throws.
            signatureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.valueOf(bitmapFormat));
            final ByteBuffer buffer = ByteBuffer.wrap(byteArray);
            signatureBitmap.copyPixelsFromBuffer(buffer);
        }

        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the key returned by saveBundleSync travels in the parcel; the pixel bytes, width,
        // height and config name are stored in the app settings.
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.empty = isEmpty;
        savedState.finished = isFinished;

        if (signatureBitmap != null) {
            final Bundle bundle = new Bundle();
            final byte[] byteArray = toByteArray(signatureBitmap);
            final int width = signatureBitmap.getWidth();
            final int height = signatureBitmap.getHeight();
            final String format = signatureBitmap.getConfig().name();

            bundle.putByteArray("bitmap", byteArray);
            bundle.putInt("width", width);
            bundle.putInt("height", height);
            bundle.putString("format", format);

            savedState.fileKey = SkyNowApp.getSettings().saveBundleSync(bundle);
        } else {
            savedState.fileKey = "";
        }
        return savedState;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped. The previous bitmap, or the loaded one when none exists yet, is
        // scaled onto the new one, so a drawing made at 1000 by 500 and resized to 500 by 250 is
        // halved.
        if (w > 0 && h > 0) {
            final Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(newBitmap);
            if (signatureBitmap == null) {
                signatureBitmap = loadedBitmap;
            }
            drawScaledBitmap(newBitmap, signatureBitmap);
            signatureBitmap = newBitmap;
            Logger.d( "onSizeChanged - new bitmap created");
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed and followed by a redraw; actions other than down, move and up
        // change nothing.
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(eventX, eventY);
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                break;
            default:
        }
        invalidate();
        return true;
    }

    /**
     * Moves under 4 px on both axes are not added to the path. Otherwise a quadratic curve uses
     * the last point as its control and ends at the midpoint: a last point of (10,10) and an event
     * at (20,14) add a curve to (15,12).
     */
    private void continueStroke(float eventX, float eventY) {
        float dx = Math.abs(eventX - lastX);
        float dy = Math.abs(eventY - lastY);
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2);
            lastX = eventX;
            lastY = eventY;
        }
        setIsFinished(false);
        setIsEmpty(false);
    }

    /**
     * Discards any unfinished path and starts a new one; the pad counts as not empty from the
     * first touch.
     */
    private void startStroke(float eventX, float eventY) {
        path.reset();
        path.moveTo(eventX, eventY);
        lastX = eventX;
        lastY = eventY;
        setIsFinished(false);
        setIsEmpty(false);
    }

    /**
     * Closes the path at the last accepted point, paints it permanently into signatureBitmap
     * through canvas, then resets the path so onDraw does not draw it a second time.
     */
    private void endStroke() {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, strokePaint);
        path.reset();
        setIsEmpty(false);
        setIsFinished(true);
    }

    /**
     * The content description, signature-empty or signature, is set on every call, but the
     * listener fires only on an actual change; package access lets SignatureLoadListener call it.
     */
    final void setIsEmpty(boolean newValue) {
        setContentDescription(newValue ? "signature-empty" : "signature");
        if (newValue != isEmpty) {
            isEmpty = newValue;
            if (emptyListener != null)
                emptyListener.onEmptyChanged(newValue);
        }
    }

    /**
     * Notifies finishedListener only when the value changes.
     */
    private void setIsFinished(boolean newValue) {
        if (newValue != isFinished) {
            isFinished = newValue;
            if (finishedListener != null)
                finishedListener.onFinishedChanged(newValue);
        }
    }

    public void setFileVault(@Nullable FileStore fileVault) {
        this.fileVault = fileVault;
    }

    /**
     * Takes a FileStore key that is read asynchronously; a missing store or an empty key loads
     * nothing.
     */
    public void setSignature(String pathToSignature) {
        loadBitmap(pathToSignature, new SignatureLoadListener(this));
    }

    public void setSignatureColor(int color) {
        strokePaint.setColor(color);
        bitmapPaint.setColor(color);
    }

    public void setSignatureFinishedViewListener(FinishedChangeListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    public void setSignatureViewListener(EmptyChangeListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Carries the empty flag, the finished flag and the settings key for the pixels; reads from
     * the parcel must follow the write order of empty, finished, key.
     */
    static class SavedState extends BaseSavedState {
        boolean empty;
        String fileKey;
        boolean finished;
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Booleans are stored as single bytes, 1 for true.
            empty = in.readByte() == 1;
            finished = in.readByte() == 1;
            fileKey = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (empty ? 1 : 0));
            out.writeByte((byte) (finished ? 1 : 0));
            out.writeString(fileKey);
        }
    }

    /**
     * Called on the main thread with the saved file's name, which is also its FileStore key.
     */
    public interface SaveCallback {
        void onSaved(String fileName) throws FileNotFoundException;
    }
}
