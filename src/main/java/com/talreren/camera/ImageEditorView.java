package com.talreren.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.ImageData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

import com.talreren.internal.ImageTransform;

/**
 * The ImageEditorView view makes it easy to display the image to be edited and draw the graphics on the edited image.
 * You can also add a click listener for DrawingItem for editing.
 */
public class ImageEditorView extends FrameLayout {
    private final ImageView mImageView;
    private final DebugPreferences mLayerContainer;
    private final Timer mTimer = new Timer();
    private final RectF mImageRectF = new RectF();
    private final OnDrawingChangeListener mLayerListener;
    private ImageEditorCanvas mLayerCanvas;
    private ImageTransform mInnerTransform = new ImageTransform();
    private TipConfig mTipConfig;
    private boolean isTipLayerVisible;
    private ImageData mOriginalImageData;
    private Bitmap mOriginalImageDataBitmap;
    private EditorTimerTask mDismissTask;

    /**
     * -1 marks these values as not yet computed.
     */
    private int mScaleDownFactor = -1;
    private float mFinalScaleDownFactor = -1;

    public ImageEditorView(Context context) {
        this(context, null);
    }


    /**
     * Set the image to be edited.
     * @param imageData Data of an edited image.
     */
    public void setOriginalImage(ImageData imageData) {
        try {
            mImageView.setImageBitmap(imageData.toBitmap());
            mOriginalImageData = imageData;
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the image to be edited by using bitmaps.
     * @param bitmap Bitmap of an edited image.
     */
    public void setOriginalImage(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
        mOriginalImageDataBitmap = bitmap;
        mOriginalImageData = null;
    }

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layer changes can arrive on any thread, so the redraw is posted to the view's UI thread.
        mLayerListener = (items, ifLayoutVisibilityChanged, layerIndex) -> {
            if (null != mLayerCanvas) {
                postChange(() -> {
                    if (ifLayoutVisibilityChanged) {
                        mLayerCanvas.clearSelectionIfLayer(layerIndex);
                    }
                    if (null != items && !items.isEmpty()) {
                        for (DrawingItem drawingItem : items) {
                            // Each changed item receives the current image-to-view transform, so
                            // its coordinates follow the displayed image.
                            if (mInnerTransform != null) {
                                drawingItem.setTransform(mInnerTransform);
                            }
                        }
                        mLayerCanvas.invalidate();
                    } else {
                        mLayerCanvas.invalidate();
                    }
                });
            }
        };
        LayoutInflater.from(context).inflate(R.layout.editor_view, this);
        mImageView = findViewById(R.id.iv_image_editor);
        // mLayerCanvas is found from the inflated layout and must be a non-null ImageEditorCanvas
        // for the listener wiring below.
        mLayerCanvas = findViewById(R.id.editor_canvas);
        mLayerContainer = new DebugPreferences();
        // The canvas shares the registry's layer map and does not copy it, so layers added later
        // show up on the canvas.
        mLayerCanvas.layers = mLayerContainer.layers;
    }

    private void autoDismissTip(long duration) {
        if (mDismissTask != null) {
            mDismissTask.cancel();
        }
        EditorTimerTask mTimerTask = new EditorTimerTask(this);
        mDismissTask = mTimerTask;
        // Every tip schedules its own dismiss task, and the earlier pending task is cancelled, so
        // only the latest tip's timer clears the tip.
        mTimer.schedule(mTimerTask, duration);
    }

    /**
     * Called by {@link EditorTimerTask} to remove the tip of the given view.
     */
    static void dismissTip(ImageEditorView view) {
        view.removeTip();
    }

    // 999 is the ID of the tip layer.
    private void removeTip() {
        // getLayer(999) is expected to return the tip layer here; clearing its items hides the tip
        // but keeps the layer.
        mLayerContainer.getLayer(999).clearDrawingItems();
    }

    private boolean postChange(Runnable runnable) {
        return post(runnable);
    }

    /**
     * Create a new drawing layer.
     * @return {@link DrawingLayer}
     * @see #getDrawingLayer(int layerId)
     */
    public DrawingLayer createDrawingLayer() {
        DrawingLayer layer = mLayerContainer.createUserLayer();
        // The listener is attached only once per layer.
        if (!layer.ifHasListener) {
            layer.setListener(mLayerListener);
        }
        return layer;
    }

    /**
     * Load specific drawing layer according to layer ID.
     * @param layerId layer Id.
     * @return {@link DrawingLayer}<p> - {@code null}: Loading a non-existent drawing layer.<p>- {@code Non-null}: Objects of corresponding drawing layer.
     * @see #createDrawingLayer()
     */
    public DrawingLayer getDrawingLayer(int layerId) {
        DrawingLayer layer = mLayerContainer.getLayer(layerId);
        if (layer != null && !layer.ifHasListener) {
            layer.setListener(mLayerListener);
        }
        return layer;
    }

    /**
     * Get the original image edited.
     * @return The edited image.
     */
    public ImageData getOriginalImage() {
        if (mOriginalImageData == null && mOriginalImageDataBitmap != null) {
            return ImageData.fromBitmap(mOriginalImageDataBitmap);
        }
        return mOriginalImageData;
    }

    /**
     * Get the selected drawing graphic.
     * @return {@link DrawingItem}<p>- {@code null}: No drawing item is selected.<p>- {@code Non-null}: Object of the selected drawing item.
     */
    public DrawingItem getSelectedDrawingItem() {
        return mLayerCanvas.cloneSelectedItem();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The image matrix maps drawable pixels to view space; the rectangle becomes where the
        // image is shown inside the view.
        Matrix inversion = mImageView.getImageMatrix();
        Drawable drawable = mImageView.getDrawable();
        if (drawable != null) {
            mImageRectF.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            inversion.mapRect(mImageRectF);
        }

        // A copy is taken so that later changes to the ImageView's own matrix do not move the
        // drawings.
        Matrix newMatrix = new Matrix(inversion);
        if (mInnerTransform == null) {
            mInnerTransform = new ImageTransform();
        }

        mInnerTransform.matrix = newMatrix;

        mLayerCanvas.setCanvasMatrix(newMatrix);
        mLayerCanvas.setDrawingBounds(mImageRectF);
        mLayerCanvas.invalidate();
    }

    /**
     * Register a click listener for drawing items. Pass {@code null} to remove the listener.
     * @param listener Register a click listener for a drawing graphic.
     * @see DrawingItemClickListener#onClick(DrawingItem drawingItem)
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDrawingItemClickListener(DrawingItemClickListener listener) {
        if (listener == null) {
            mLayerCanvas.setOnTouchListener(null);
            return;
        }
        final ImageEditorView thisRef = this;
        mLayerCanvas.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP || thisRef.mLayerContainer.layers.isEmpty()) {
                return false;
            }
            // Layers are scanned from the highest ID down, and items from last to first, so
            // topmost items are tested first; every hit item is reported, not only the first one.
            for (Map.Entry<Integer, DrawingLayer> entry : mLayerContainer.layers.descendingMap().entrySet()) {
                int size = entry.getValue().getDrawingItems().size();
                if (size > 0 && entry.getValue().isVisible()) {
                    for (int i = size - 1; i >= 0; i--) {
                        DrawingItem drawingItem = entry.getValue().getDrawingItems().get(i);
                        if (drawingItem.isClickWithinArea(event)) {
                            listener.onClick(drawingItem);
                        }
                    }
                }
            }
            // The event is never consumed, so other touch handling still receives it.
            return false;
        });
    }

    public void setTipConfig(TipConfig config) {
        mTipConfig = config;
    }

    public void setTipVisible(boolean visible) {
        isTipLayerVisible = visible;
        if (!isTipLayerVisible) {
            // Hiding the tip removes layer 999 completely; getLayer(999) is then relied upon to
            // supply the layer again on the next tip.
            mLayerContainer.layers.remove(999);
            mLayerCanvas.invalidate();
        }
    }

    public void updateTipMessage(String message) {
        if (null == mTipConfig || !isTipLayerVisible) {
            return;
        }

        DrawingLayer layer = mLayerContainer.getLayer(999);
        // The listener is set again on each message, so the canvas redraws for the tip layer even
        // after it has been removed and recreated.
        layer.setListener(mLayerListener);

        TextDrawingItem tip = new TextDrawingItem(message, mTipConfig.topLeftPoint, mTipConfig.width, 0);
        tip.setCoordinateBase(mTipConfig.coordinateBase);
        ArrayList<DrawingItem> drawingItems = new ArrayList<>();
        drawingItems.add(tip);
        // Replacing the list means only the latest message is shown.
        layer.setDrawingItems(drawingItems);
        autoDismissTip(mTipConfig.duration);
    }
}
