/*
 * Paints the drawing items of every visible layer and lets the user pick a quadrilateral or
 * rectangle item by touch, then reshape it with eight handle views: four at the corners and four
 * between them. A touch-down hit-tests items in layer and list order, marks the first hit as
 * selected, places the handles around its shape and attaches touch listeners to them. Each redraw
 * then re-centres the middle handles between the corners and writes the handle positions back into
 * the selected item's virtual drawing area, so a moved handle reshapes the item in the next frame.
 * cloneSelectedItem turns that edited view-space area into image pixel coordinates through the
 * inverse of the canvas matrix. setDrawingBounds must run before any quad or rectangle is drawn or
 * selected, and setCanvasMatrix before cloning an item that is not on a user-defined layer.
 */
package com.talreren.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talreren.core.basic_structures.Quadrilateral;

import java.util.Map;

import com.talreren.internal.Dimens;
import com.talreren.internal.MainThreadHandler;
import com.talreren.internal.TextRenderer;

/**
 * 绘制各图层中的绘制项，并可拖动控制点编辑选中项的自定义控件
 */
class ImageEditorCanvas extends FrameLayout {

    /**
     * Corner handles: each view's position plus handleOffset equals the vertex it controls, and
     * for a quadrilateral top-left, top-right, bottom-right and bottom-left map to points 0, 1, 2
     * and 3.
     */
    private final ImageView topLeftHandle;
    private final ImageView topRightHandle;
    private final ImageView bottomRightHandle;
    private final ImageView bottomLeftHandle;
    /**
     * Middle handles lie halfway between two corner handles; dispatchDraw recomputes them every
     * frame, and rectangle edges are read from them.
     */
    private final ImageView topMiddleHandle;
    private final ImageView rightMiddleHandle;
    private final ImageView bottomMiddleHandle;
    private final ImageView leftMiddleHandle;
    /**
     * Set once in the constructor so that getSelf can hand the instance out.
     */
    private final ImageEditorCanvas self;
    /**
     * Item being edited, or null; while it is non-null, dispatchDraw shows the handles and draws
     * items from their stored virtual areas instead of recomputing them.
     */
    private DrawingItem selectedItem;
    /**
     * Guards the one-time addView of the handles, since adding a view that already has a parent
     * throws IllegalStateException.
     */
    private boolean handlesAdded;
    /**
     * Last bounds given to onLayout, in the parent's coordinates; -1 on every side until the first
     * layout pass.
     */
    private final RectF layoutBounds = new RectF(-1, -1, -1, -1);

    /**
     * Maps image pixel coordinates to view coordinates; cloneSelectedItem inverts it to go back to
     * pixels.
     */
    private Matrix canvasMatrix;
    /**
     * Area in view coordinates into which quad vertices and rectangles are clamped while drawing,
     * and the limit handed to handle listeners for items whose coordinate base is 0.
     */
    private RectF drawingBounds;
    /**
     * Distance from a handle view's position to the point it controls: half the handle size plus
     * the handle margin, recomputed on each selection.
     */
    private float handleOffset;
    /**
     * Shared by every quadrilateral painted in dispatchDraw and reset before each one, so no path
     * is allocated per frame.
     */
    private final Path drawingPath = new Path();
    /**
     * Layers to paint and hit-test, keyed by layer id; null means nothing is drawn and touches do
     * nothing. Drawing and touch walk the same keySet order, so entries painted first are also
     * tested first.
     */
    Map<Integer, DrawingLayer> layers = null;
    /**
     * Bound to the main looper; all of its pending callbacks and messages are dropped when the
     * view detaches.
     */
    private final MagnifierHandler handler = new MagnifierHandler(this, Looper.getMainLooper());
    private MagnifierView magnifier;
    private int magnifierSize;
    /**
     * Height returned by the last text layout; used as the frame height of a text item whose own
     * height is not positive.
     */
    private int textHeight = 0;

    private final TextRenderer textRenderer;

    /**
     * These static accessors expose private fields and helpers to other classes in the package
     * that are given a canvas instance.
     */
    static ImageEditorCanvas getSelf(ImageEditorCanvas canvas) {
        return canvas.self;
    }

    static ImageView getTopLeftHandle(ImageEditorCanvas canvas) {
        return canvas.topLeftHandle;
    }

    /**
     * Drops the selection only when it belongs to the given layer. The field is cleared at once,
     * while hiding the editor views is posted to the main-thread handler and runs later.
     */
    public final void clearSelectionIfLayer(int layerId) {
        if (selectedItem != null && layerId == selectedItem.getLayerId()) {
            selectedItem = null;
            MainThreadHandler.handler.post(new HideEditorViewsRunnable(this));
        }
    }

    /**
     * Builds a new item from the selected item's edited virtual area, converting view coordinates
     * to image pixel coordinates unless the item is on a user-defined layer. Returns null when
     * nothing is selected, when the selected item has no virtual area yet, or when its media type
     * is not 1, 2 or 4.
     */
    public final DrawingItem cloneSelectedItem() {
        if (selectedItem == null) {
            return null;
        }
        // Media type 1 is cast to a rectangle item, 2 to a quadrilateral item and 4 to a text
        // item, so each type value must match the item's class.
        switch (selectedItem.getMediaType()) {
            case 1: {
                var rectItem = (RectDrawingItem) selectedItem;
                RectF rect = rectItem.getVirtualDrawingArea();
                if (rect == null) {
                    return null;
                }
                var rectBounds = new RectF(rect);
                if (!rectItem.isOnUserDefinedLayer()) {
                    // 转换到基于原图像像素的矩形
                    var invMatrix = new Matrix();
                    // Matrix.invert leaves invMatrix as the identity when canvasMatrix cannot be
                    // inverted, and the rect then stays in view coordinates.
                    canvasMatrix.invert(invMatrix);
                    invMatrix.mapRect(rectBounds, rect);
                }
                var bounds = new Rect();
                // roundOut floors left and top and ceils right and bottom, so the integer bounds
                // always enclose the float rect; e.g. (10.2, 5.7, 30.1, 20.0) becomes (10, 5, 31,
                // 20).
                rectBounds.roundOut(bounds);
                var newItem = new RectDrawingItem(bounds);
                newItem.copyNote(selectedItem);
                newItem.setTransform(selectedItem.getTransform());
                // The clone carries the selected item's view-space rect as its virtual area next
                // to its pixel bounds.
                newItem.setVirtualDrawingArea(rect);
                return newItem;
            }
            case 2: {
                var quadItem = (QuadDrawingItem) selectedItem;
                var points = quadItem.getVirtualDrawingArea();
                if (points == null) {
                    return null;
                }
                var matrix = new Matrix();
                var quad = new Quadrilateral();
                var newPoints = new Point[4];
                // Track the vertex with the smallest x + y after mapping and truncation; the
                // strict less-than keeps the earliest vertex on a tie.
                int startIdx = 0;
                int minSum = Integer.MAX_VALUE;
                if (!quadItem.isOnUserDefinedLayer()) {
                    canvasMatrix.invert(matrix);
                    for (int i = 0; i < 4; ++i) {
                        float[] pts = {points[i].x, points[i].y};
                        matrix.mapPoints(pts);
                        // The int cast truncates toward zero, so 12.9 becomes 12 and -0.4 becomes
                        // 0.
                        newPoints[i] = new Point((int) pts[0], (int) pts[1]);

                        int sum = newPoints[i].x + newPoints[i].y;
                        if (sum < minSum) {
                            startIdx = i;
                            minSum = sum;
                        }
                    }
                } else {
                    // On a user-defined layer the points are not mapped through the matrix, only
                    // truncated to whole pixels.
                    for (int i = 0; i < 4; ++i) {
                        newPoints[i] = new Point((int) points[i].x, (int) points[i].y);

                        int sum = newPoints[i].x + newPoints[i].y;
                        if (sum < minSum) {
                            startIdx = i;
                            minSum = sum;
                        }
                    }
                }
                // 以坐标和最小的顶点作为起点
                if (startIdx == 0) {
                    quad.points = newPoints;
                } else {
                    // The rotation keeps the vertex order: for points (50,10), (60,40), (20,50),
                    // (5,8) the sums are 60, 100, 70 and 13, so startIdx is 3 and the new order is
                    // old points 3, 0, 1, 2.
                    for (int i = 0; i < 4; ++i) {
                        quad.points[i] = newPoints[(i + startIdx) % 4];
                    }
                }
                var item = new QuadDrawingItem(quad);
                item.copyNote(selectedItem);
                // The clone keeps the unmapped view-space points as its virtual area, while its
                // quadrilateral holds the pixel points.
                item.setVirtualDrawingArea(points);
                item.setTransform(selectedItem.getTransform());
                return item;
            }
            case 4: {
                var textItem = (TextDrawingItem) selectedItem;
                RectF rect = textItem.getVirtualDrawingArea();
                if (rect == null) {
                    return null;
                }
                var rectBounds = new RectF(rect);
                if (!textItem.isOnUserDefinedLayer()) {
                    // 转换到基于原图像像素的矩形
                    var invMatrix = new Matrix();
                    canvasMatrix.invert(invMatrix);
                    invMatrix.mapRect(rectBounds, rect);
                }
                var bounds = new Rect();
                rectBounds.roundOut(bounds);
                var location = new Point(bounds.left, bounds.top);
                // Only the text and the rounded bounds carry over: the location is the enclosing
                // Rect's top-left corner and the size is its width and height.
                var tItem = new TextDrawingItem(textItem.getText(), location, bounds.width(), bounds.height());
                return tItem;
            }
            // Any other media type value yields no clone.
            default:
                return null;
        }
    }

    /**
     * The matrix is kept by reference, so later changes the caller makes to it are seen by
     * cloneSelectedItem.
     */
    public final void setCanvasMatrix(Matrix matrix) {
        this.canvasMatrix = matrix;
    }

    /**
     * The caller's RectF itself is kept, so the fix-up below also changes the caller's object. An
     * all-zero rect is widened to the current view size; before the first layout getWidth and
     * getHeight are 0 and it stays empty.
     */
    public final void setDrawingBounds(RectF drawingBounds) {
        this.drawingBounds = drawingBounds;
        if (drawingBounds.equals(new RectF())) {
            this.drawingBounds.right = getWidth();
            this.drawingBounds.bottom = getHeight();
        }
    }

    /**
     * Each handle gets wrap-content layout params; handle and params are posted to the main-thread
     * handler instead of being used here, and the view joins the canvas only on the first
     * selection.
     */
    private ImageView createHandleView() {
        ImageView handle = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        MainThreadHandler.handler.post(new PlaceholderRunnable(handle, params));
        return handle;
    }

    // 计算三个点的方向（共线、顺时针、逆时针）
    private static int orientation(PointF p, PointF q, PointF r) {
        // val is the 2D cross product of q - p and r - q with its sign flipped; e.g. p (0,0), q
        // (10,0), r (10,10) gives -100 and a result of 1, while the reverse order gives 100 and
        // -1.
        float val = (q.y - p.y) * (r.x - q.x) - (q.x - p.x) * (r.y - q.y);
        // The cast truncates, so any value between -1 and 1 counts as collinear and returns 0;
        // Integer.compare(0, val) gives -1 for a positive val and 1 for a negative one.
        return Integer.compare(0, (int) val);
    }

    /**
     * 根据相邻三个顶点的转向对四边形分类
     *
     * @param points 四边形顶点数组，1-2-3-4-1组合首尾连接
     * @return 3-四个转向均为 -1；1、2-转向正负各半（前两个转向不同为 1，相同为 2）；0-其他情况
     */
    private static int classifyQuad(PointF[] points) {
        // 计算相邻三点的转向
        final int o1 = orientation(points[0], points[1], points[2]);
        final int o2 = orientation(points[1], points[2], points[3]);
        final int o3 = orientation(points[2], points[3], points[0]);
        final int o4 = orientation(points[3], points[0], points[1]);
        // With y pointing down, the square (0,0), (10,0), (10,10), (0,10) turns 1 four times and
        // so gives class 0; listing it in reverse turns -1 four times and gives class 3.
        if (o1 == -1 && o2 == -1 && o3 == -1 && o4 == -1) {
            return 3;
        } else if (o1 * o2 * o3 * o4 == 0 || o1 + o2 + o3 + o4 != 0) {
            return 0;
        } else {
            // Here exactly two turns of each sign remain; the bow-tie (0,0), (10,0), (0,10),
            // (10,10) turns 1, -1, -1, 1, so o1 differs from o2 and the result is 1.
            return o1 == o2 ? 2 : 1;
        }
    }

    /**
     * Only the on-screen x and y are swapped; each view keeps its own listener.
     */
    private static void swapPositions(ImageView a, ImageView b) {
        final float tmpX = a.getX();
        final float tmpY = a.getY();
        a.setX(b.getX());
        a.setY(b.getY());
        b.setX(tmpX);
        b.setY(tmpY);
    }

    /**
     * All eight handles are created here, but they are added as children only on the first
     * touch-down that selects an item.
     */
    public ImageEditorCanvas(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        new FrameLayout.LayoutParams(0, 0);
        this.self = this;

        topLeftHandle = createHandleView();
        topRightHandle = createHandleView();
        bottomRightHandle = createHandleView();
        bottomLeftHandle = createHandleView();
        topMiddleHandle = createHandleView();
        rightMiddleHandle = createHandleView();
        bottomMiddleHandle = createHandleView();
        leftMiddleHandle = createHandleView();

        textRenderer = new TextRenderer();
    }

    static ImageView getTopRightHandle(ImageEditorCanvas canvas) {
        return canvas.topRightHandle;
    }

    static ImageView getBottomRightHandle(ImageEditorCanvas canvas) {
        return canvas.bottomRightHandle;
    }

    static ImageView getBottomLeftHandle(ImageEditorCanvas canvas) {
        return canvas.bottomLeftHandle;
    }

    static ImageView getTopMiddleHandle(ImageEditorCanvas canvas) {
        return canvas.topMiddleHandle;
    }

    static ImageView getRightMiddleHandle(ImageEditorCanvas canvas) {
        return canvas.rightMiddleHandle;
    }

    static ImageView getBottomMiddleHandle(ImageEditorCanvas canvas) {
        return canvas.bottomMiddleHandle;
    }

    static ImageView getLeftMiddleHandle(ImageEditorCanvas canvas) {
        return canvas.leftMiddleHandle;
    }

    static MagnifierView getMagnifier(ImageEditorCanvas canvas) {
        return canvas.magnifier;
    }

    static MagnifierHandler getMagnifierHandler(ImageEditorCanvas canvas) {
        return canvas.handler;
    }

    static int getMagnifierSize(ImageEditorCanvas canvas) {
        return canvas.magnifierSize;
    }

    static float getHandleOffset(ImageEditorCanvas canvas) {
        return canvas.handleOffset;
    }

    static DrawingItem getSelectedItem(ImageEditorCanvas canvas) {
        return canvas.selectedItem;
    }

    static void setMagnifier(ImageEditorCanvas canvas, MagnifierView magnifier) {
        canvas.magnifier = magnifier;
    }

    static void setMagnifierSize(ImageEditorCanvas canvas, int magnifierSize) {
        canvas.magnifierSize = magnifierSize;
    }

    /**
     * Package-level entry points to the private geometry helpers.
     */
    static int classifyQuadrilateral(PointF[] points) {
        return classifyQuad(points);
    }

    static void swapHandlePositions(ImageView a, ImageView b) {
        swapPositions(a, b);
    }

    /**
     * super draws the children, i.e. the handles, first, so the item shapes below are painted over
     * them. With a selection, the handles are shown and the selected item's geometry is pulled
     * from their positions before any item is painted, so an edit shows in the same frame.
     */
    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedItem != null) {
            topLeftHandle.setVisibility(VISIBLE);
            topRightHandle.setVisibility(VISIBLE);
            bottomRightHandle.setVisibility(VISIBLE);
            bottomLeftHandle.setVisibility(VISIBLE);
            topMiddleHandle.setVisibility(VISIBLE);
            rightMiddleHandle.setVisibility(VISIBLE);
            bottomMiddleHandle.setVisibility(VISIBLE);
            leftMiddleHandle.setVisibility(VISIBLE);
            // Middle handles are re-centred from the corners every frame: b - (b - a) / 2 equals
            // (a + b) / 2, e.g. corner x values 100 and 40 give 70.
            topMiddleHandle.setX(topRightHandle.getX() - (topRightHandle.getX() - topLeftHandle.getX()) / 2);
            topMiddleHandle.setY(topRightHandle.getY() - (topRightHandle.getY() - topLeftHandle.getY()) / 2);
            rightMiddleHandle.setX(topRightHandle.getX() - (topRightHandle.getX() - bottomRightHandle.getX()) / 2);
            rightMiddleHandle.setY(topRightHandle.getY() - (topRightHandle.getY() - bottomRightHandle.getY()) / 2);
            bottomMiddleHandle.setX(bottomRightHandle.getX() - (bottomRightHandle.getX() - bottomLeftHandle.getX()) / 2);
            bottomMiddleHandle.setY(bottomRightHandle.getY() - (bottomRightHandle.getY() - bottomLeftHandle.getY()) / 2);
            leftMiddleHandle.setX(topLeftHandle.getX() - (topLeftHandle.getX() - bottomLeftHandle.getX()) / 2);
            leftMiddleHandle.setY(topLeftHandle.getY() - (topLeftHandle.getY() - bottomLeftHandle.getY()) / 2);
            // Handle positions become vertices again by adding handleOffset, undoing the
            // subtraction made when the handles were placed on touch-down.
            if (selectedItem instanceof QuadDrawingItem) {
                var points = ((QuadDrawingItem) selectedItem).getVirtualDrawingArea();
                if (points != null) {
                    points[0].x = topLeftHandle.getX() + handleOffset;
                    points[0].y = topLeftHandle.getY() + handleOffset;
                    points[1].x = topRightHandle.getX() + handleOffset;
                    points[1].y = topRightHandle.getY() + handleOffset;
                    points[2].x = bottomRightHandle.getX() + handleOffset;
                    points[2].y = bottomRightHandle.getY() + handleOffset;
                    points[3].x = bottomLeftHandle.getX() + handleOffset;
                    points[3].y = bottomLeftHandle.getY() + handleOffset;
                }
            } else if (selectedItem instanceof RectDrawingItem) {
                var rect = ((RectDrawingItem) selectedItem).getVirtualDrawingArea();
                if (rect != null) {
                    // Edges come from the middle handles just re-centred between the corners, so
                    // each edge is the mean of two corner handles, e.g. left is the mean of the
                    // top-left and bottom-left x.
                    rect.left = leftMiddleHandle.getX() + handleOffset;
                    rect.right = rightMiddleHandle.getX() + handleOffset;
                    rect.top = topMiddleHandle.getY() + handleOffset;
                    rect.bottom = bottomMiddleHandle.getY() + handleOffset;
                    // sort swaps left and right or top and bottom when a drag has crossed them, so
                    // the rect is never inverted.
                    rect.sort();
                }
            } else if (selectedItem instanceof TextDrawingItem) {
                var rect = ((TextDrawingItem) selectedItem).getVirtualDrawingArea();
                if (rect != null) {
                    rect.left = leftMiddleHandle.getX() + handleOffset;
                    rect.right = rightMiddleHandle.getX() + handleOffset;
                    rect.top = topMiddleHandle.getY() + handleOffset;
                    rect.bottom = bottomMiddleHandle.getY() + handleOffset;
                    rect.sort();
                }
            }
        }
        // Layers and items are painted in keySet and list order, so later ones cover earlier ones;
        // hidden layers are skipped entirely.
        if (layers != null && (!layers.isEmpty())) {
            for (int layerId : layers.keySet()) {
                var layer = layers.get(layerId);
                if (layer != null) {
                    if (layer.isVisible()) {
                        var drawingItems = layer.getDrawingItems();
                        if (drawingItems != null && (!drawingItems.isEmpty())) {
                            for (int i = 0; i < drawingItems.size(); ++i) {
                                var item = drawingItems.get(i);
                                // 获取 Item 绘制所用的样式
                                int styleId = item.getDrawingStyleId();
                                // The fallback style depends on the item's state, so the states 1
                                // and 2 set on touch-down change how an unstyled item looks.
                                var drawingStyle = DrawingStyleManager.getDrawingStyle(styleId);
                                if (drawingStyle == null) {
                                    // 未设置样式时使用图层按状态和类型给出的默认样式
                                    drawingStyle = DrawingStyleManager.getDrawingStyle(layer.getDefaultStyleId(item.getState(), item.getMediaType()));
                                }
                                if (item instanceof QuadDrawingItem) {
                                    var quad = ((QuadDrawingItem) item);
                                    var points = quad.getVirtualDrawingArea();
                                    // While anything is selected, every quad that has a stored
                                    // virtual area is drawn from it, not only the selected quad.
                                    if (points == null || selectedItem == null) {
                                        // 没有选中项或尚无虚拟区域时重新计算绘制点
                                        points = quad.amendDrawingPoints();
                                    }
                                    if (points != null) {
                                        for (var point : points) {
                                            // RectF.contains excludes the right and bottom edges,
                                            // so a vertex lying exactly on them is clamped too;
                                            // the clamp writes into the array, so a stored virtual
                                            // area is changed in place.
                                            if (!drawingBounds.contains(point.x, point.y)) {
                                                // 顶点超出绘制区域，限制到区域内
                                                float offsetX = Math.min(drawingBounds.right - 0.5f, Math.max(point.x, drawingBounds.left + 0.5f));
                                                float offsetY = Math.min(drawingBounds.bottom - 0.5f, Math.max(point.y, drawingBounds.top + 0.5f));
                                                // With bounds (0, 0, 100, 200), vertex (130.4, -7)
                                                // is limited to (99.5, 0.5) and truncated to (99,
                                                // 0).
                                                point.x = (int) offsetX;
                                                point.y = (int) offsetY;
                                            }
                                        }
                                        drawingPath.reset();
                                        drawingPath.moveTo(points[0].x, points[0].y);
                                        drawingPath.lineTo(points[1].x, points[1].y);
                                        drawingPath.lineTo(points[2].x, points[2].y);
                                        drawingPath.lineTo(points[3].x, points[3].y);
                                        drawingPath.close();
                                        // Fill first, then stroke, so the outline stays on top of
                                        // the fill.
                                        canvas.drawPath(drawingPath, drawingStyle.getPaintFill());
                                        canvas.drawPath(drawingPath, drawingStyle.getPaintStroke());
                                    }
                                } else if (item instanceof RectDrawingItem) {
                                    var rect = ((RectDrawingItem) item).getVirtualDrawingArea();
                                    if (rect == null || selectedItem == null) {
                                        rect = ((RectDrawingItem) item).amendDrawingRect();
                                    }
                                    if (rect != null) {
                                        // intersect trims the rect in place, so a stored virtual
                                        // area is trimmed as well; when there is no overlap RectF
                                        // leaves the rect unchanged and returns false.
                                        rect.intersect(drawingBounds);
                                        canvas.drawRect(rect, drawingStyle.getPaintFill());
                                        canvas.drawRect(rect, drawingStyle.getPaintStroke());
                                    }
                                } else if (item instanceof ArcDrawingItem) {
                                    var arc = ((ArcDrawingItem) item);
                                    var point = arc.amendDrawingPoint();
                                    var r = arc.getRadius();
                                    // An arc item is drawn as a full circle around its amended
                                    // point, and only when its radius is positive.
                                    if (point != null && r > 0) {
                                        canvas.drawCircle(point.x, point.y, r, drawingStyle.getPaintFill());
                                        canvas.drawCircle(point.x, point.y, r, drawingStyle.getPaintStroke());
                                    }
                                } else if (item instanceof TextDrawingItem) {
                                    var text = ((TextDrawingItem) item);
                                    var point = text.amendDrawingPoint();
                                    if (point != null) {
                                        int w = text.getWidth();
                                        int h = text.getHeight();
                                        Paint paint = drawingStyle.getPaintText();
                                        textRenderer.fontMetrics = paint.getFontMetricsInt();
                                        textRenderer.paint = paint;
                                        float x = point.x;
                                        float y = point.y;
                                        // Text is laid out in a box 20 pixels smaller each way and
                                        // drawn 10 pixels in: for w 200 and h 80 the layout box is
                                        // 180 by 60, drawn from (x + 10, y + 10).
                                        textHeight = textRenderer.layout(text.getText(), w - 20, h - 20);
                                        textRenderer.draw(canvas, x + 10, y + 10);
                                        // 绘制文字所在矩形
                                        if (layerId != 999) {
                                            var rect = text.getVirtualDrawingArea();
                                            if (rect == null || selectedItem == null) {
                                                // A new frame spans w by h from the amended point,
                                                // with the laid-out text height standing in when h
                                                // is not positive; storing it gives
                                                // cloneSelectedItem and later frames an area to work
                                                // with.
                                                rect = new RectF(point.x, point.y, point.x + w, point.y + (h > 0 ? h : textHeight));
                                                text.setVirtualDrawingArea(rect);
                                            }
                                            canvas.drawRect(rect, drawingStyle.getPaintFill());
                                            canvas.drawRect(rect, drawingStyle.getPaintStroke());
                                        }
                                    }
                                } else if (item instanceof LineDrawingItem) {
                                    var line = ((LineDrawingItem) item);
                                    PointF start = line.getVirtualStartPoint();
                                    PointF end = line.getVirtualEndPoint();
                                    // Both ends are recomputed together when the stored start is
                                    // missing or nothing is selected; a line is drawn with the
                                    // stroke paint only.
                                    if (start == null || selectedItem == null) {
                                        start = line.amendStartPoint();
                                        end = line.amendEndPoint();
                                    }
                                    if (start != null && end != null) {
                                        canvas.drawLine(start.x, start.y, end.x, end.y, drawingStyle.getPaintStroke());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null token removes every pending callback and message, so no magnifier work runs after the
     * view leaves the window.
     */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The layout arguments are relative to the parent, so layoutBounds is in the parent's
     * coordinates.
     */
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutBounds.set(left, top, right, bottom);
    }

    /**
     * Touch-down selects the first quad or rectangle item under the finger and sets up its
     * handles; text, arc and line items are not hit-tested. A touch that hits nothing keeps the
     * current selection. Every event is consumed so the rest of the gesture reaches this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared by the first hit; the loops keep running but skip every later item, so
                // the first hit in layer and list order wins.
                boolean isPeak = true;
                // Without layers nothing can be hit, but the event is still consumed.
                if (layers == null) {
                    return true;
                }
                for (int layerId : layers.keySet()) {
                    var layer = layers.get(layerId);
                    if (layer != null) {
                        if (layer.isVisible()) {
                            var drawingItems = layer.getDrawingItems();
                            if (drawingItems != null && (!drawingItems.isEmpty())) {
                                for (int i = 0; i < drawingItems.size(); ++i) {
                                    var item = drawingItems.get(i);
                                    if (!isPeak) {
                                        continue;
                                    }
                                    if (item instanceof QuadDrawingItem) {
                                        var quadItem = (QuadDrawingItem) item;
                                        var points = quadItem.getVirtualDrawingArea();
                                        // An item without a virtual area yet cannot be hit.
                                        if (points == null) {
                                            continue;
                                        }
                                        var quad = new Quadrilateral();
                                        quad.points = new Point[4];
                                        // Vertices are truncated to whole pixels for the hit test.
                                        for (int j = 0; j < 4; ++j) {
                                            quad.points[j] = new Point((int) points[j].x, (int) points[j].y);
                                        }
                                        // 判断点击坐标是否处于四边形区域内，若是，则显示编辑框
                                        final float x = event.getX();
                                        final float y = event.getY();
                                        // 检查触摸点是否在多边形内
                                        final var drawingPath = new Path();
                                        drawingPath.reset();
                                        drawingPath.moveTo(quad.points[0].x, quad.points[0].y);
                                        drawingPath.lineTo(quad.points[1].x, quad.points[1].y);
                                        drawingPath.lineTo(quad.points[2].x, quad.points[2].y);
                                        drawingPath.lineTo(quad.points[3].x, quad.points[3].y);
                                        drawingPath.close();
                                        final var region = new RectF();
                                        drawingPath.computeBounds(region, true);
                                        // Region.setPath needs a clip region, and the path's own
                                        // bounds are used, so the region covers the filled quad;
                                        // contains takes integers, so the touch point is
                                        // truncated.
                                        final var area = new Region();
                                        area.setPath(drawingPath, new Region((int) region.left, (int) region.top, (int) region.right, (int) region.bottom));
                                        if (area.contains((int) x, (int) y)) {
                                            // The previous item goes back to state 1 and the new
                                            // one takes state 2, which picks the layer's default
                                            // style in dispatchDraw.
                                            isPeak = false;
                                            if (selectedItem != null) {
                                                selectedItem.setState(1);
                                            }
                                            selectedItem = quadItem;
                                            selectedItem.setState(2);
                                            // Items with coordinate base 0 hand drawingBounds to
                                            // their handle listeners; any other value hands over
                                            // the full view rect.
                                            final int coordinateBase = quadItem.getCoordinateBase();
                                            final var hFrameBounds = drawingBounds;
                                            final var hCanvasBounds = new RectF(0, 0, getWidth(), getHeight());
                                            // E.g. a 24-pixel handle with a 4-pixel margin gives
                                            // 16, so vertex (100, 50) puts the handle view at (84,
                                            // 34).
                                            handleOffset = (getResources().getDimension(Dimens.handleSize) / 2) + getResources().getDimension(Dimens.handleMargin);
                                            topLeftHandle.setX(points[0].x - handleOffset);
                                            topLeftHandle.setY(points[0].y - handleOffset);
                                            topMiddleHandle.setX(((points[0].x + points[1].x) / 2) - handleOffset);
                                            topMiddleHandle.setY(((points[0].y + points[1].y) / 2) - handleOffset);
                                            // Each middle handle gets a CornerTouchListener
                                            // holding the two corners it lies between.
                                            topMiddleHandle.setOnTouchListener(new CornerTouchListener(this, topLeftHandle, topRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            topRightHandle.setX(points[1].x - handleOffset);
                                            topRightHandle.setY(points[1].y - handleOffset);
                                            rightMiddleHandle.setX(((points[1].x + points[2].x) / 2) - handleOffset);
                                            rightMiddleHandle.setY(((points[1].y + points[2].y) / 2) - handleOffset);
                                            rightMiddleHandle.setOnTouchListener(new CornerTouchListener(this, topRightHandle, bottomRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomRightHandle.setX(points[2].x - handleOffset);
                                            bottomRightHandle.setY(points[2].y - handleOffset);
                                            bottomMiddleHandle.setX((int) ((points[2].x + points[3].x) / 2) - handleOffset);
                                            bottomMiddleHandle.setY((int) ((points[2].y + points[3].y) / 2) - handleOffset);
                                            bottomMiddleHandle.setOnTouchListener(new CornerTouchListener(this, bottomLeftHandle, bottomRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomLeftHandle.setX(points[3].x - handleOffset);
                                            bottomLeftHandle.setY(points[3].y - handleOffset);
                                            leftMiddleHandle.setX((int) ((points[3].x + points[0].x) / 2) - handleOffset);
                                            leftMiddleHandle.setY((int) ((points[3].y + points[0].y) / 2) - handleOffset);
                                            leftMiddleHandle.setOnTouchListener(new CornerTouchListener(this, topLeftHandle, bottomLeftHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            // Each corner gets a MagnifierTouchListener holding
                                            // its two neighbours: first the corner on the same
                                            // vertical side, then the one on the same horizontal
                                            // side.
                                            topLeftHandle.setOnTouchListener(new MagnifierTouchListener(this, bottomLeftHandle, topRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            topRightHandle.setOnTouchListener(new MagnifierTouchListener(this, bottomRightHandle, topLeftHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomRightHandle.setOnTouchListener(new MagnifierTouchListener(this, topRightHandle, bottomLeftHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomLeftHandle.setOnTouchListener(new MagnifierTouchListener(this, topLeftHandle, bottomRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            // The handles are added only once; their addView order
                                            // also sets the order in which they are drawn.
                                            if (!handlesAdded) {
                                                handlesAdded = true;
                                                addView(leftMiddleHandle);
                                                addView(topLeftHandle);
                                                addView(topMiddleHandle);
                                                addView(topRightHandle);
                                                addView(rightMiddleHandle);
                                                addView(bottomRightHandle);
                                                addView(bottomMiddleHandle);
                                                addView(bottomLeftHandle);
                                            }
                                        }
                                    } else if (item instanceof RectDrawingItem) {
                                        var rectangleItem = (RectDrawingItem) item;
                                        var rect = rectangleItem.getVirtualDrawingArea();
                                        if (rect == null) {
                                            continue;
                                        }
                                        // A rectangle is hit with its edges included, tested
                                        // against the stored virtual area directly.
                                        final float x = event.getX();
                                        final float y = event.getY();
                                        // 检查触摸点是否在矩形内
                                        if (x >= rect.left && x <= rect.right
                                                && y >= rect.top && y <= rect.bottom) {
                                            isPeak = false;
                                            if (selectedItem != null) {
                                                selectedItem.setState(1);
                                            }
                                            selectedItem = rectangleItem;
                                            selectedItem.setState(2);
                                            final int coordinateBase = rectangleItem.getCoordinateBase();
                                            final var hFrameBounds = drawingBounds;
                                            final var hCanvasBounds = new RectF(0, 0, getWidth(), getHeight());
                                            handleOffset = (getResources().getDimension(Dimens.handleSize) / 2) + getResources().getDimension(Dimens.handleMargin);
                                            topLeftHandle.setX(rect.left - handleOffset);
                                            topLeftHandle.setY(rect.top - handleOffset);
                                            // Middle handles on a rectangle use half the width and
                                            // height truncated to whole pixels, e.g. left 10 and
                                            // width 45 give x 32 before the offset.
                                            topMiddleHandle.setX((rect.left + (int) (rect.width() / 2)) - handleOffset);
                                            topMiddleHandle.setY(rect.top - handleOffset);
                                            topMiddleHandle.setOnTouchListener(new CornerTouchListener(this, topLeftHandle, topRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            topRightHandle.setX(rect.right - handleOffset);
                                            topRightHandle.setY(rect.top - handleOffset);
                                            rightMiddleHandle.setX((rect.right) - handleOffset);
                                            rightMiddleHandle.setY((rect.top + (int) (rect.height() / 2)) - handleOffset);
                                            rightMiddleHandle.setOnTouchListener(new CornerTouchListener(this, topRightHandle, bottomRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomRightHandle.setX((rect.right) - handleOffset);
                                            bottomRightHandle.setY(rect.bottom - handleOffset);
                                            bottomMiddleHandle.setX((rect.left + (int) (rect.width() / 2)) - handleOffset);
                                            bottomMiddleHandle.setY((rect.bottom) - handleOffset);
                                            bottomMiddleHandle.setOnTouchListener(new CornerTouchListener(this, bottomLeftHandle, bottomRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomLeftHandle.setX(rect.left - handleOffset);
                                            bottomLeftHandle.setY((rect.bottom) - handleOffset);
                                            leftMiddleHandle.setX((rect.left) - handleOffset);
                                            leftMiddleHandle.setY((rect.top + (int) (rect.height() / 2)) - handleOffset);
                                            leftMiddleHandle.setOnTouchListener(new CornerTouchListener(this, topLeftHandle, bottomLeftHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            topLeftHandle.setOnTouchListener(new MagnifierTouchListener(this, bottomLeftHandle, topRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            topRightHandle.setOnTouchListener(new MagnifierTouchListener(this, bottomRightHandle, topLeftHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomRightHandle.setOnTouchListener(new MagnifierTouchListener(this, topRightHandle, bottomLeftHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            bottomLeftHandle.setOnTouchListener(new MagnifierTouchListener(this, topLeftHandle, bottomRightHandle, coordinateBase == 0 ? hFrameBounds : hCanvasBounds));
                                            if (!handlesAdded) {
                                                handlesAdded = true;
                                                addView(leftMiddleHandle);
                                                addView(topLeftHandle);
                                                addView(topMiddleHandle);
                                                addView(topRightHandle);
                                                addView(rightMiddleHandle);
                                                addView(bottomRightHandle);
                                                addView(bottomMiddleHandle);
                                                addView(bottomLeftHandle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Redraw so dispatchDraw shows the handles and syncs the selected item with them.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // performClick reports the click to click listeners and accessibility services.
                super.performClick();
                break;
        }
        // All other actions, including moves, are consumed without further handling here.
        return true;
    }
}
