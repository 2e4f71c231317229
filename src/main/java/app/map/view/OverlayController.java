/*
 * Front for an overlay view. The constructor creates one OverlayData model and shares it with a
 * Drawer and an AttributeReader. Drawing, touch, listener and data-source calls then go to the
 * Drawer, attribute parsing goes to the AttributeReader, and sizing goes to the Measurer along
 * with that same model.
 */
package app.map.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import datasource.OverlayDataSource;
import model.OverlayData;
import render.AttributeReader;
import render.Drawer;
import render.Measurer;

public class OverlayController {
    private OverlayData overlayModel;
    private Drawer drawer;
    private Measurer measurer;
    private AttributeReader attributeReader;

    public OverlayController() {
        this.overlayModel = new OverlayData();
        this.drawer = new Drawer(this.overlayModel);
        this.measurer = new Measurer();
        this.attributeReader = new AttributeReader(this.overlayModel);
    }

    public void draw(Canvas canvas) {
        this.drawer.draw(canvas);
    }

    public OverlayData getOverlayModel() {
        // The constructor already sets overlayModel, so this branch only runs if it was nulled
        // later. A model created here would not be the one the Drawer and AttributeReader hold.
        if (this.overlayModel == null) {
            this.overlayModel = new OverlayData();
        }

        return this.overlayModel;
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
        this.attributeReader.readAttributes(context, attributeSet);
    }

    /**
     * Passes the shared model along with the given width and height; what the returned pair means
     * is decided by Measurer.measure.
     */
    public Pair<Integer, Integer> computeOffset(int width, int height) {
        return this.measurer.measure(this.overlayModel, width, height);
    }

    public void setListener(Drawer.OverlayListener listener) {
        this.drawer.setListener(listener);
    }

    public void handleTouch(MotionEvent e) {
        this.drawer.handleTouch(e);
    }

    public void setDataSource(OverlayDataSource dataGenerator) {
        this.drawer.setDataSource(dataGenerator);
    }
}
