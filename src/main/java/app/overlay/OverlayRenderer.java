/*
 * Builds ten overlay layers that share one GridLayout and one filled, anti-aliased Paint, and
 * exposes one draw method for each layer. setAlphaAndOffset stores an alpha and an x/y offset that
 * later draw calls forward; until it is first called, all three values are 0. The offsets reach
 * every layer, while alpha reaches only six of them. Because all layers hold the same Paint
 * object, any change one layer makes to it is seen by layers drawn after it.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.grid.GridLayout;
import app.overlay.layers.BackgroundLayer;
import app.overlay.layers.CornerLayer;
import app.overlay.layers.CropLayer;
import app.overlay.layers.FlashLayer;
import app.overlay.layers.FrameLayer;
import app.overlay.layers.GridLayer;
import app.overlay.layers.HintLayer;
import app.overlay.layers.LineLayer;
import app.overlay.layers.MaskLayer;
import app.overlay.layers.TextLayer;
import app.overlay.source.OverlayDataSource;

public class OverlayRenderer {

  /**
   * These three ints are written only by setAlphaAndOffset and read by the draw methods, so every
   * layer drawn between two calls uses the same values.
   */
  private int offsetY;
  private int offsetX;
  private int alpha;
  private BackgroundLayer backgroundLayer;
  private FrameLayer frameLayer;
  private GridLayer gridLayer;
  private CornerLayer cornerLayer;
  private HintLayer hintLayer;
  private FlashLayer flashLayer;
  private LineLayer lineLayer;
  private CropLayer cropLayer;
  private MaskLayer maskLayer;
  private TextLayer textLayer;

  public OverlayRenderer(GridLayout gridLayout) {
    // A single Paint is handed to all ten layers rather than one for each, so its state is shared.
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    backgroundLayer = new BackgroundLayer(paint, gridLayout);
    frameLayer = new FrameLayer(paint, gridLayout);
    gridLayer = new GridLayer(paint, gridLayout);
    cornerLayer = new CornerLayer(paint, gridLayout);
    hintLayer = new HintLayer(paint, gridLayout);
    flashLayer = new FlashLayer(paint, gridLayout);
    lineLayer = new LineLayer(paint, gridLayout);
    cropLayer = new CropLayer(paint, gridLayout);
    maskLayer = new MaskLayer(paint, gridLayout);
    textLayer = new TextLayer(paint, gridLayout);
  }

  /**
   * This is the only draw method that takes a visibility flag instead of an OverlayDataSource; the
   * flag goes to the layer unchanged.
   */
  public void drawBackground(Canvas canvas, boolean backgroundVisibility) {
    if (frameLayer != null) {
      backgroundLayer.draw(canvas, alpha, backgroundVisibility, offsetX, offsetY);
    }
  }

  public void drawFrame(Canvas canvas, OverlayDataSource dataSource) {
    if (frameLayer != null) {
      frameLayer.draw(canvas, dataSource, alpha, offsetX, offsetY);
    }
  }

  public void drawCorners(Canvas canvas, OverlayDataSource dataSource) {
    if (cropLayer != null) {
      cropLayer.draw(canvas, dataSource, offsetX, offsetY);
    }
  }

  public void drawGrid(Canvas canvas, OverlayDataSource dataSource) {
    if (flashLayer != null) {
      flashLayer.draw(canvas, dataSource, alpha, offsetX, offsetY);
    }
  }

  public void drawHint(Canvas canvas, OverlayDataSource dataSource) {
    if (gridLayer != null) {
      gridLayer.draw(canvas, dataSource, alpha, offsetX, offsetY);
    }
  }

  public void drawText(Canvas canvas, OverlayDataSource dataSource) {
    if (textLayer != null) {
      textLayer.draw(canvas, dataSource, alpha, offsetX, offsetY);
    }
  }

  public void drawCrop(Canvas canvas, OverlayDataSource dataSource) {
    if (hintLayer != null) {
      hintLayer.draw(canvas, dataSource, offsetX, offsetY);
    }
  }

  public void drawMask(Canvas canvas, OverlayDataSource dataSource) {
    if (maskLayer != null) {
      maskLayer.draw(canvas, dataSource, alpha, offsetX, offsetY);
    }
  }


  public void drawLine(Canvas canvas, OverlayDataSource dataSource) {
    if (lineLayer != null) {
      lineLayer.draw(canvas, dataSource, offsetX, offsetY);
    }
  }

  public void drawFlash(Canvas canvas, OverlayDataSource dataSource) {
    if (cornerLayer != null) {
      cornerLayer.draw(canvas, dataSource, offsetX, offsetY);
    }
  }

  /**
   * All three values are replaced together; there is no way to set alpha or offset for a single
   * layer.
   */
  public void setAlphaAndOffset(int alpha, int offsetX, int offsetY) {
    this.alpha = alpha;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
