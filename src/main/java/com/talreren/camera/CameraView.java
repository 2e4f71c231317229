package com.talreren.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.PreviewView;
import androidx.core.content.res.ResourcesCompat;

import com.talreren.core.basic_structures.DSRect;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.log.DmLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ScheduledFuture;

import com.talreren.internal.CameraXManager;
import com.talreren.internal.Dimens;
import com.talreren.internal.Drawables;
import com.talreren.internal.Ids;
import com.talreren.internal.Layouts;
import com.talreren.internal.MainThreadHandler;
import com.talreren.internal.ScheduledTaskRegistry;

public class CameraView extends FrameLayout {
    private static final String TAG = "DCECameraView";
    private TipConfig mTipConfig;
    private boolean isTipLayerVisible;
    private final Timer mTimer = new Timer();
    private ViewRefreshTask mDismissTask;
    private OnFocusListener mTapPreviewViewListener;

    /**
     * The PreviewView.
     */
    PreviewView mPreviewView;
    private final Matrix mRoutedBufferToSensorTransformMatrix = new Matrix();
    private Matrix mSensorToViewTransform;
    /**
     * The view to display barcode result.
     */
    CameraViewCanvas mLayerCanvas;
    DebugPreferences mLayerContainer;
    /**
     * The view to draw scan region on the preview.
     */
    BoxView mScanRegionView;

    CameraXManager mCameraXUtil = null;

    // Layer
    private final Handler mLayerCanvasHandler = new DrawingHandler(this, Looper.getMainLooper());
    private final OnDrawingChangeListener mLayerListener = new DrawingCallback(this);

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(Layouts.cameraView, this);
        initPreviewView();
        initTorchButton();
        mScanRegionView = findViewById(Ids.scanRegionView);

        mLayerCanvas = findViewById(Ids.layerCanvas);
        mLayerContainer = new DebugPreferences();
        mLayerCanvas.layers = mLayerContainer.layers;

        mTorchPosition = new Point((int) getResources().getDimension(Dimens.torchButtonX), (int) getResources().getDimension(Dimens.torchButtonY));
        DmLog.d(TAG, "CameraView created.");
    }

    Drawable imgTorchOpen = ResourcesCompat.getDrawable(getResources(), Drawables.torchOn, null);
    Drawable imgTorchClose = ResourcesCompat.getDrawable(getResources(), Drawables.torchOff, null);

    /**
     * Get the torch(flashlight) button's visibility on CameraView
     *
     * @return TRUE if the torch button is visible, otherwise FALSE.
     */
    public boolean getTorchButtonVisible() {
        return btnTorch.getVisibility() == VISIBLE;
    }

    /**
     * Get the visible region of the camera
     *
     * @return the visible region relative to the coordinate system of the entire image
     */
    @Nullable
    public DSRect getVisibleRegionOfVideo() {
        // Width or height of zero means the view has not finished layout, and a null camera means
        // the preview size is not meaningful yet.
        if (mCameraXUtil == null || mCameraXUtil.camera == null || getWidth() == 0 || getHeight() == 0) {
            Log.e(TAG, "getVisibleRegionOfVideo: Failed to get visible region, camera or CameraView is not properly initialized or finish layout.");
            return null;
        }
        RectF videoFrame = new RectF(0, 0, mCameraXUtil.previewSize.getWidth(), mCameraXUtil.previewSize.getHeight());
        RectF previewView = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        // Maps the view rectangle into video-frame space with CENTER fitting, giving the part of
        // the frame the view can show. Dividing by the frame size turns it into fractions, e.g. a
        // 1080x1920 view over a 1920x1080 frame yields roughly left 0.34, right 0.66, top 0,
        // bottom 1.
        matrix.setRectToRect(previewView, videoFrame, Matrix.ScaleToFit.CENTER);
        matrix.mapRect(previewView);
        return new DSRect(previewView.left / videoFrame.width(), previewView.top / videoFrame.height(),
                previewView.right / videoFrame.width(), previewView.bottom / videoFrame.height(), true);
    }

    /**
     * Check if user-defined scan laser is visible.
     *
     * @return TRUE if visible, otherwise the method returns FALSE.
     */
    public boolean isScanLaserVisible() {
        return mScanRegionView.isLaserVisible();
    }

    /**
     * Check if the mask layer of a user-defined scan region is visible.
     *
     * @return TRUE if the mask layer is visible, otherwise returns FALSE.
     */
    public boolean isScanRegionMaskVisible() {
        return mScanRegionView.isMaskVisible();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        @SuppressLint("RestrictedApi") final Display display = getDisplay();
        if (mCameraXUtil != null && display != null) {
            mCameraXUtil.updateRotation(display.getRotation());
        }
    }

    private Point mTorchPosition;


    /**
     * Set the torch(flashlight) button's position on CameraView.
     *
     * @param point the position of the torch button
     */
    public void setTorchButton(Point point) {
        if (point != null) {
            mTorchPosition = new Point(point);
        }
        // Clamping needs a measured size, so before layout the position is only stored and is
        // applied later from onMeasure.
        if (getWidth() != 0 && getHeight() != 0) {
            // When the button is larger than the view, the range is reversed so Range still has
            // lower <= upper.
            Range<Integer> rangeX = getWidth() - btnTorch.getWidth() > 0 ? new Range<>(0, getWidth() - btnTorch.getWidth()) : new Range<>(getWidth() - btnTorch.getWidth(), 0);
            Range<Integer> rangeY = getHeight() - btnTorch.getHeight() > 0 ? new Range<>(0, getHeight() - btnTorch.getHeight()) : new Range<>(getHeight() - btnTorch.getHeight(), 0);
            mTorchPosition.x = rangeX.clamp(mTorchPosition.x);
            mTorchPosition.y = rangeY.clamp(mTorchPosition.y);
            btnTorch.setX(mTorchPosition.x);
            btnTorch.setY(mTorchPosition.y);
        }
        // Showing the button is posted to the main thread because this method may be called off
        // it.
        if (btnTorch.getVisibility() != View.VISIBLE) {
            MainThreadHandler.handler.post(new ShowTorchButtonRunnable(this));
        }
    }

    /**
     * Set the torch(flashlight) button's position, size and images on CameraView.
     *
     * @param point         the position of the torch button
     * @param width         the width of the torch button
     * @param height        the height of the torch button
     * @param imgTorchOpen  the image shown when the torch is on, ignored if null
     * @param imgTorchClose the image shown when the torch is off, ignored if null
     */
    public void setTorchButton(Point point, int width, int height, Drawable imgTorchOpen, Drawable imgTorchClose) {
        // Layout params are changed immediately but applied on the main thread; the new size is
        // not reflected in getWidth until the next layout, so the clamp below still uses the old
        // button size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btnTorch.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        MainThreadHandler.handler.post(() -> btnTorch.setLayoutParams(layoutParams));
        onlySetTorchBtnPos(point);
        if (imgTorchOpen != null) {
            this.imgTorchOpen = imgTorchOpen;
        }
        if (imgTorchClose != null) {
            this.imgTorchClose = imgTorchClose;
        }
        // The button always shows the torch-off image after this call, whatever the current torch
        // state.
        MainThreadHandler.handler.post(() -> btnTorch.setBackground(this.imgTorchClose));
    }

    private void onlySetTorchBtnPos(Point point) {
        if (point != null) {
            mTorchPosition = new Point(point);
        }
        if (getWidth() != 0 && getHeight() != 0) {
            Range<Integer> rangeX = getWidth() - btnTorch.getWidth() > 0 ? new Range<>(0, getWidth() - btnTorch.getWidth()) : new Range<>(getWidth() - btnTorch.getWidth(), 0);
            Range<Integer> rangeY = getHeight() - btnTorch.getHeight() > 0 ? new Range<>(0, getHeight() - btnTorch.getHeight()) : new Range<>(getHeight() - btnTorch.getHeight(), 0);
            mTorchPosition.x = rangeX.clamp(mTorchPosition.x);
            mTorchPosition.y = rangeY.clamp(mTorchPosition.y);
            btnTorch.setX(mTorchPosition.x);
            btnTorch.setY(mTorchPosition.y);
        }
    }

    View btnTorch;
    @SuppressLint("ClickableViewAccessibility")
    private void initTorchButton() {
        btnTorch = findViewById(Ids.torchButton);
        GestureDetector torchTapGestureDetector = new GestureDetector(getContext(), new TorchTapListener(this), MainThreadHandler.handler);
        // The touch is always consumed; performClick keeps accessibility click events firing.
        btnTorch.setOnTouchListener((v, event) -> {
            torchTapGestureDetector.onTouchEvent(event);
            v.performClick();
            return true;
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        @SuppressLint("RestrictedApi") final Display display = getDisplay();
        if (mCameraXUtil != null && display != null) {
            mCameraXUtil.updateRotation(display.getRotation());
        }
    }

    /**
     * Clear all drawings that are added to the user-defined drawing layer.
     *
     * @see #createDrawingLayer() createDrawingLayer
     */
    public void clearUserDefinedDrawingLayer() {
        // Layer 999 holds the tip text and is kept across a clear, so only user-visible layers are
        // removed.
        DrawingLayer tempLayer = mLayerContainer.layers.get(999);
        mLayerContainer.layers.clear();
        if (tempLayer != null) {
            mLayerContainer.layers.put(999, tempLayer);
        }
        mLayerCanvas.postInvalidate();
        DmLog.d(TAG, "cleared user defined layer.");
    }

    @Nullable
    Point convertPointToViewCoordinates(@Nullable Point point) {
        if (point == null) {
            return null;
        }
        Matrix matrix = getRoatedBufferToPreviewTransformMatrix();
        if (matrix == null) {
            return null;
        }
        float[] points = {point.x, point.y};
        matrix.mapPoints(points);
        return new Point((int) points[0], (int) points[1]);
    }

    @Nullable
    Rect convertRectToViewCoordinates(@Nullable DSRect rect, @Nullable Size bufferSize) {
        if (rect == null || bufferSize == null) {
            return null;
        }
        Matrix matrix = getRoatedBufferToPreviewTransformMatrix();
        if (matrix == null) {
            return null;
        }
        RectF originalRect = new RectF();
        // Percentage rectangles are scaled by the buffer size, e.g. left 0.25 on a 640-wide buffer
        // becomes 160; absolute rectangles are used as given.
        if(rect.measuredInPercentage){
            originalRect.left = rect.left * bufferSize.getWidth();
            originalRect.top = rect.top * bufferSize.getHeight();
            originalRect.right = rect.right * bufferSize.getWidth();
            originalRect.bottom = rect.bottom * bufferSize.getHeight();
        } else {
            originalRect.left = rect.left;
            originalRect.top = rect.top;
            originalRect.right = rect.right;
            originalRect.bottom = rect.bottom;
        }
        // mapRect returns false when the matrix does not keep rectangles axis-aligned, and then no
        // rectangle is returned.
        if(matrix.mapRect(originalRect)){
            Rect newRect = new Rect();
            originalRect.round(newRect);
            return newRect;
        }
        return null;
    }

    /**
     * Create a new instance of DrawingLayer and add it to the CameraView so that you could draw your results on it.
     *
     * @return A new created DrawingLayer instance.
     * @see DrawingLayer
     */
    public DrawingLayer createDrawingLayer() {
        DrawingLayer drawingLayer = mLayerContainer.createUserLayer();
        if (!drawingLayer.ifHasListener) {
            drawingLayer.setListener(mLayerListener);
            DmLog.d(TAG, "Drawing layer created: " + drawingLayer.getId());
        }
        return drawingLayer;
    }

    /**
     * Delete the newly added user-defined drawing layer of the CameraView
     *
     * @param layerId delete a drawing layer with the specified layer ID
     * @see #createDrawingLayer() createDrawingLayer
     */
    public void deleteUserDefinedDrawingLayer(int layerId) {
        // The tip layer 999 cannot be deleted through the public API.
        if (layerId == 999) {
            return;
        }
        mLayerContainer.layers.remove(layerId);
        mLayerCanvas.postInvalidate();
        DmLog.d(TAG, "deleted user defined layer:" + layerId);
    }

    void drawCvrResult(Quadrilateral[] results, int layerId, String[] mobileResultStrings) {
        if (ScheduledTaskRegistry.instance == null) {
            ScheduledTaskRegistry.instance = new ScheduledTaskRegistry();
        }
        // Any pending scheduled task for this layer is cancelled before redrawing so an older task
        // does not act on the new results.
        ScheduledFuture<?> future = ScheduledTaskRegistry.instance.futures.remove(layerId);
        if (future != null && !future.isDone()) {
            future.cancel(false);
        }
        DrawingLayer layer = getDrawingLayer(layerId);
        // Empty or null results, or a hidden layer, clear the layer instead of drawing.
        if (results == null || results.length <= 0 || !layer.isVisible()) {
            layer.setDrawingItems(null);
        } else {
            List<DrawingItem> resultList = new ArrayList<>();
            for (int i = 0; i < results.length; i++) {
                DrawingItem drawingItem = new QuadDrawingItem(results[i]);
                // Layer 2 carries barcode results whose strings are split on the separator; the
                // text is everything after the first separator, so text that itself contains the
                // separator stays intact.
                if (layerId == 2) {
                    drawingItem.addNote(new Note("resultItemType", "Barcode"), true);
                    // mobileResultStrings must have at least as many entries as results for layers
                    // 2 and 3.
                    if (mobileResultStrings[i] != null) {
                        String[] split = mobileResultStrings[i].split("_DBR_Separator_");
                        if (split.length > 0) {
                            drawingItem.addNote(new Note("barcodeFormat", split[0]), true);
                            drawingItem.addNote(new Note("barcodeText", mobileResultStrings[i].substring((split[0] + "_DBR_Separator_").length())), true);
                        }
                    }
                } else if (layerId == 3) {
                    drawingItem.addNote(new Note("resultItemType", "TextLine"), true);
                    drawingItem.addNote(new Note("textLine", mobileResultStrings[i]), true);
                } else if (layerId == 1) {
                    drawingItem.addNote(new Note("resultItemType", "DetectedQuad"), true);
                }
                resultList.add(drawingItem);
            }
            layer.setDrawingItems(resultList);
        }
    }

    /**
     * Get all drawing layers in the CameraView.
     *
     * @return all drawing layers in the CameraView
     */
    public DrawingLayer[] getAllDrawingLayers() {
        // The array excludes the tip layer 999, so its length is one less when that key is
        // present.
        DrawingLayer[] layers = new DrawingLayer[mLayerContainer.layers.containsKey(999) ? mLayerContainer.layers.size() - 1 : mLayerContainer.layers.size()];
        int index = 0;
        for (Map.Entry<Integer, DrawingLayer> entry : mLayerContainer.layers.entrySet()) {
            if (entry.getKey() == 999) {
                continue;
            }
            layers[index] = entry.getValue();
            index++;
        }
        return layers;
    }

    /**
     * Get a drawing layer with the specified layer ID.
     *
     * @param layerId the specified layer ID
     * @return a drawing layer with the specified layer ID
     */
    public DrawingLayer getDrawingLayer(int layerId) {
        // The tip layer 999 is hidden from callers; asking for it returns null.
        if (layerId == 999) {
            return null;
        }
        DrawingLayer layer = mLayerContainer.getLayer(layerId);
        if (layer != null && !layer.ifHasListener) {
            layer.setListener(mLayerListener);
        }
        return layer;
    }

    @Nullable
    @SuppressLint("RestrictedApi")
    Matrix getRoatedBufferToPreviewTransformMatrix() {
        if (mSensorToViewTransform == null) {
            return null;
        }
        // Order matters: the buffer-to-sensor step is applied first, then sensor-to-view via
        // postConcat.
        Matrix m = new Matrix(mRoutedBufferToSensorTransformMatrix);
        m.postConcat(mSensorToViewTransform);
        return m;
    }

    /**
     * Set if the auto dismiss tip layer visible.
     *
     * @param isTipLayerVisible TRUE if this tip layer visible otherwise false.
     * @see #setTipConfig(TipConfig) setTipConfig
     */
    public void setTipVisible(boolean isTipLayerVisible) {
        this.isTipLayerVisible = isTipLayerVisible;
        // Hiding removes the tip layer outright; the next updateTipMessage recreates it through
        // getLayer.
        if (!isTipLayerVisible) {
            mLayerContainer.layers.remove(999);
            mLayerCanvas.invalidate();
        }
    }

    /**
     * Set the tip configuration.
     *
     * @param tipConfig the tip configuration
     * @see #setTipVisible(boolean) setTipVisible
     */
    public void setTipConfig(TipConfig tipConfig) {
        mTipConfig = tipConfig;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-applies the stored torch position on every measure so it stays clamped inside the
        // view when the size changes.
        if (mTorchPosition != null) {
            onlySetTorchBtnPos(mTorchPosition);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer is final; a Timer cannot schedule again after cancel, so tips will
        // not auto-dismiss if this view is reattached.
        mTimer.cancel();
        if (mLayerCanvasHandler != null) {
            mLayerCanvasHandler.removeCallbacksAndMessages(null);
        }
        DmLog.d(TAG, "CameraView detached.");
    }

    /**
     * Set the OnDrawingItemClickListener.
     * <p>
     * Set a new OnDrawingItemClickListener to CameraView, trigger this callback when the user taps on the DrawingItem.
     *
     * @param listener the new OnDrawingItemClickListener instance
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDrawingItemClickListener(DrawingItemClickListener listener) {
        if (listener == null) {
            mLayerCanvas.setOnTouchListener(null);
            return;
        }
        mLayerCanvas.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !mLayerContainer.layers.isEmpty()) {
                // Layers are walked from the highest ID down and items from last to first, so
                // topmost drawings are reported first; every hit item is reported, not just the
                // first. Returning false lets the event continue to views underneath.
                for (Map.Entry<Integer, DrawingLayer> layerEntry : mLayerContainer.layers.descendingMap().entrySet()) {
                    int size = layerEntry.getValue().getDrawingItems().size();
                    if (size > 0 && layerEntry.getValue().isVisible()) {
                        for (int i = size - 1; i >= 0; i--) {
                            DrawingItem item = layerEntry.getValue().getDrawingItems().get(i);
                            if (item.isClickWithinArea(event)) {
                                listener.onClick(item);
                            }
                        }
                    }
                }
            }
            return false;
        });
    }

    private OnZoomListener mOnScaleListener;

    static OnZoomListener getOnScaleListener(CameraView cameraView) {
        return cameraView.mOnScaleListener;
    }

    @SuppressLint("RestrictedApi")
    private void initPreviewView() {
        mPreviewView = findViewById(Ids.previewView);
        mPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        GestureDetector tapGestureDetector = new GestureDetector(getContext(), new FocusTapListener(this), MainThreadHandler.handler);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ZoomScaleListener(this));
        mPreviewView.setOnTouchListener((v, event) -> {
            tapGestureDetector.onTouchEvent(event);
            scaleGestureDetector.onTouchEvent(event);
            v.performClick();
            return true;
        });
        // The sensor-to-view transform can change with layout, rotation or scale type, so it is
        // re-read on every preview frame on the main thread.
        mPreviewView.setFrameUpdateListener(CameraXExecutors.mainThreadExecutor(), l -> {
            Matrix matrix = mPreviewView.getSensorToViewTransform();
            if (matrix != null) {
                // Only replaces the stored matrix when the value differs; a null result keeps the
                // previous transform.
                if (!matrix.equals(mSensorToViewTransform)) {
                    mSensorToViewTransform = matrix;
                }
            }
        });
    }

    boolean mIfContain;


    /**
     * FIT_CENTER shows the whole frame with letterboxing, while FILL_CENTER crops to fill the
     * view.
     */
    private void setIfContain(boolean ifContain) {
        mIfContain = ifContain;
        if (ifContain) {
            mPreviewView.setScaleType(PreviewView.ScaleType.FIT_CENTER);
        } else {
            mPreviewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        }
    }

    static OnFocusListener getTapPreviewViewListener(CameraView cameraView) {
        return cameraView.mTapPreviewViewListener;
    }

    static OnTorchListener getTorchButtonListener(CameraView cameraView) {
        return cameraView.mTorchButtonListener;
    }

    private OnTorchListener mTorchButtonListener;

    /**
     * Set the visibility of scan laser. Whether to display the scan laser would be determined by the isVisible parameter.
     *
     * @param isVisible TRUE if this laser visible otherwise false.
     */
    public void setScanLaserVisible(boolean isVisible) {
        mScanRegionView.setLaserVisible(isVisible);
    }

    /**
     * Set the scan region of CameraView.
     *
     * @param scanRegion the scan region
     */
    void setScanRegion(Rect scanRegion) {
        mScanRegionView.scanRegion = scanRegion;
        mScanRegionView.postInvalidate();
    }

    /**
     * Reset the mask background color， masked border color, and mask background alpha.
     *
     * @param backgroundColor The background color.
     * @param borderColor     The border color.
     * @param backgroundAlpha The alpha of background color.
     */
    public void setScanRegionMaskStyle(int backgroundColor, int borderColor, float backgroundAlpha) {
        MainThreadHandler.handler.post(() -> mScanRegionView.setMaskStyle(backgroundColor, borderColor, backgroundAlpha));
    }

    /**
     * Set the visibility of scan region mask layer. Whether to display the scan region mask layer would be determined by the isVisible parameter.
     *
     * @param isVisible TRUE if this mask layer visible otherwise false.
     */
    public void setScanRegionMaskVisible(boolean isVisible) {
        mScanRegionView.setMaskVisible(isVisible);
    }

    void setOnScaleListener(OnZoomListener listener) {
        mOnScaleListener = listener;
    }

    void setTapPreviewViewListener(OnFocusListener callback) {
        mTapPreviewViewListener = callback;
    }

    private boolean mIsTorchOn = false;

    void setTorchButtonListener(OnTorchListener torchBtnListener, boolean isTorchOpened) {
        mIsTorchOn = isTorchOpened;
        mTorchButtonListener = torchBtnListener;
    }

    /**
     * Set the visibility of the torch(flashlight) button on CameraView and users can manually turn on/off the torch mode.
     *
     * @param visible TRUE if visible otherwise false.
     */
    public void setTorchButtonVisible(boolean visible) {
        MainThreadHandler.handler.post(new TorchVisibilityRunnable(this, visible));
    }

    /**
     * 自动隐藏提示文字
     *
     * @param delay 延迟毫秒数
     */
    private void autoDismissTip(long delay) {
        if (mDismissTask != null) {
            mDismissTask.cancel();
        }
        ViewRefreshTask viewRefreshTask = new ViewRefreshTask(this);
        mDismissTask = viewRefreshTask;
        try {
            mTimer.schedule(viewRefreshTask, delay);
        } catch (IllegalStateException e) {
            // The timer was cancelled on detach, so the tip is not auto-dismissed.
            DmLog.d(TAG, "Tip auto-dismiss skipped, timer cancelled.");
        }
    }

    /**
     * 显示提示文字
     *
     * @param tipText 需要更新的text
     */
    public void updateTipMessage(String tipText) {
        // Tips are shown only when both a config is set and the tip layer is enabled.
        if (mTipConfig == null || !isTipLayerVisible) {
            return;
        }
        // Layer 999 is fetched directly here, bypassing getDrawingLayer, which refuses that ID.
        DrawingLayer layer = mLayerContainer.getLayer(999);
        layer.setListener(mLayerListener);
        DrawingItem drawingItem;
        drawingItem = new TextDrawingItem(tipText, mTipConfig.topLeftPoint, mTipConfig.width, 0);
        drawingItem.setCoordinateBase(mTipConfig.coordinateBase);
        List<DrawingItem> drawingItemList = new ArrayList<>();
        drawingItemList.add(drawingItem);
        layer.setDrawingItems(drawingItemList);
        // Each update schedules its own dismissal and cancels the earlier pending one, so only the
        // latest tip's timer clears the tip.
        autoDismissTip(mTipConfig.duration);
    }

    static boolean isTorchOn(CameraView cameraView) {
        return cameraView.mIsTorchOn;
    }

    static void setTorchOn(CameraView cameraView, boolean isTorchOn) {
        cameraView.mIsTorchOn = isTorchOn;
    }

    static Handler getLayerCanvasHandler(CameraView cameraView) {
        return cameraView.mLayerCanvasHandler;
    }

    static void dismissTip(CameraView cameraView) {
        cameraView.removeTip();
    }

    private void removeTip() {
        DrawingLayer layer = mLayerContainer.getLayer(999);
        layer.clearDrawingItems();
    }

    /**
     * Called per analysed image; rotation values other than 0, 90, 180 and 270 are rotated but not
     * translated.
     */
    void updateRoutedBufferToSensorTransformMatrix(ImageProxy image) {
        // Rotate the sensor-to-buffer transform into the rotated buffer's coordinates,
        // then invert it so it maps rotated buffer coordinates back to sensor coordinates.
        ImageInfo imageInfo = image.getImageInfo();
        Matrix sensorToBufferTransform = imageInfo.getSensorToBufferTransformMatrix();
        Matrix transform = new Matrix(sensorToBufferTransform);
        int rotationDegrees = imageInfo.getRotationDegrees();
        if (rotationDegrees != 0) {
            transform.postRotate(rotationDegrees);
            // After rotating about the origin the image lands in negative coordinates; each
            // translate shifts it back into the positive quadrant. For a 640x480 buffer rotated 90
            // degrees, x spans -480..0, so adding the height (480) brings it to 0..480.
            if (rotationDegrees == 90) {
                transform.postTranslate(image.getHeight(), 0);
            } else if (rotationDegrees == 180) {
                transform.postTranslate(image.getWidth(), image.getHeight());
            } else if (rotationDegrees == 270) {
                transform.postTranslate(0, image.getWidth());
            }
        }
        // The inverted matrix maps coordinates in the rotated buffer back to sensor space, so that
        // concatenating the sensor-to-view transform yields rotated-buffer-to-view. The canvas
        // matrix is refreshed here so drawings follow the latest frame geometry.
        transform.invert(mRoutedBufferToSensorTransformMatrix);
        mLayerCanvas.transform.matrix = getRoatedBufferToPreviewTransformMatrix();
    }
}
