/*
 * Describes a view interaction such as a back press or a touch on a view, with its source type,
 * on-screen bounds, label, view id and a clickable flag. It can be linked to a
 * TouchSequenceBroadcast child, which then supplies the timestamp and handled state and backs up a
 * missing session. The label may be a String or a Function0 that yields one, resolved once on the
 * first getText call.
 */
package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

import android.graphics.Rect;
import android.view.View;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.BaseBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.ViewUtils;

import kotlin.jvm.functions.Function0;

import java.util.List;

public class ViewEventBroadcast extends BaseBroadcast {
    private BroadcastType source;
    private Rect bounds;
    private Object label;
    private String viewId;
    private boolean clickable;
    private TouchSequenceBroadcast child;

    private String tag;

    public ViewEventBroadcast(BroadcastType source) {
        this.source = source;
    }

    public ViewEventBroadcast(BroadcastType source, String label) {
        this.source = source;
        this.label = label;
    }

    public ViewEventBroadcast(BroadcastType source, Object label, String tag, View view, List<Object> ignoreViews) {
        this.source = source;
        this.label = label;
        this.tag = tag;
        // Screen bounds are read from the view and passed through ViewUtils.transformRect before
        // being stored.
        Rect screenRect = ViewUtils.transformRect(ViewUtils.getScreenBounds(view));
        this.bounds = screenRect;
        // Views without an id keep a null viewId and a clickable flag of false.
        if (view.getId() != View.NO_ID) {
            this.viewId = String.valueOf(view.getId());
            // Stores the result of ViewUtils.isIdUnique, given ignoreViews, in the clickable flag.
            this.clickable = ViewUtils.isIdUnique(view, ignoreViews);
        }
    }

    public BroadcastType getSource() {
        return source;
    }

    @Override
    public long getTimestamp() {
        // A child touch sequence, when set, supplies the timestamp instead of the base one.
        if (child == null)
            return super.getTimestamp();
        return child.getTimestamp();
    }

    @Override
    public Session getSession() {
        Session session = super.getSession();
        // The base session wins; the child's session is used only when the base one is null.
        if (session != null)
            return session;
        return child != null ? child.getSession() : null;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public TouchSequenceBroadcast getChild() {
        return child;
    }
    @Override
    public boolean isHandled() {
        // When a child is set, its handled state is reported instead of this event's own.
        if (child != null)
            return child.isHandled();
        return super.isHandled();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(Boolean clickable) {
        // Unboxing means a null Boolean passed here throws a NullPointerException.
        this.clickable = clickable;
    }

    public String getTag() {
        return tag;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSource(BroadcastType source) {
        this.source = source;
    }

    /**
     * Returns the label text, resolving and caching a lazily produced label on first access.
     */
    public String getText() {
        if (this.label == null)
            return null;
        if (this.label instanceof String)
            return (String) this.label;
        // Any label that is not a String is cast to Function0 and invoked; the result replaces the
        // label, so later calls return it without invoking again, and a non-String result makes
        // the cast below throw.
        this.label = ((Function0) this.label).invoke();
        return (String) this.label;
    }
    public String getViewId() {
        return viewId;
    }

    public Rect getBounds() {
        return bounds;
    }
    public void setChild(TouchSequenceBroadcast child) {
        this.child = child;
    }
}
