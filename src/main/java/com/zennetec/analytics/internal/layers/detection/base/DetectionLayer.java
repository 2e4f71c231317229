package com.zennetec.analytics.internal.layers.detection.base;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A listener of the window events a {@link GestureDetectionHost} fans out. Every callback does
 * nothing by default; a layer overrides the ones it needs and joins the host with
 * {@link #register()}.
 *
 * The host calls the window-level names (dispatchTouch, onTouchDispatched, onWindowCallback,
 * onWindowFocus, onCurrentViewChanged, onViewAttached); each passes its arguments on to the
 * layer-level hook of the same shape (onStartTouch, onEndTouch, onWindowCallbackSet,
 * onWindowFocusChanged, onAttachedChanged, onViewReady) that the layers override.
 */
public abstract class DetectionLayer implements DetectionComponent {
    protected final GestureDetectionHost host;

    protected DetectionLayer(GestureDetectionHost host) {
        this.host = host;
    }

    /** Starts receiving the host's events. */
    public void register() {
        host.addListener(this);
    }

    /** Stops receiving the host's events. */
    public void unregister() {
        host.removeListener(this);
    }

    /** The host's current view. */
    @Nullable
    public View getView() {
        return host.getView();
    }

    // Host-level callbacks

    public void dispatchTouch(MotionEvent event, View view, long timestamp) {
        onStartTouch(event, view, timestamp);
    }

    public void onTouchDispatched(MotionEvent event, boolean consumed, long timestamp) {
        onEndTouch(event, consumed, timestamp);
    }

    public void onWindowCallback(Window window, Window.Callback callback) {
        onWindowCallbackSet(window, callback);
    }

    public void onWindowFocus(Window window, boolean hasFocus) {
        onWindowFocusChanged(window, hasFocus);
    }

    public void onCurrentViewChanged(View view, boolean attached) {
        onAttachedChanged(view, attached);
    }

    public void onViewAttached(View view) {
        onViewReady(view);
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    public void onActionModeCreated(ActionMode.Callback callback) {
    }

    public void onActionModeFinished(ActionMode mode) {
    }

    public void onActionModeStarted(ActionMode mode) {
    }

    public void onActionModeTyped(ActionMode.Callback callback, int type) {
    }

    public void onBackPressed() {
    }

    public void onContentChanged() {
    }

    public void onCreatePanelMenu(int featureId, View view, Menu menu) {
    }

    public void onGenericMotion(MotionEvent event) {
    }

    public void onHoverEvent(MotionEvent event) {
    }

    public void onKeyShortcut(KeyEvent event) {
    }

    public void onKeyUp(KeyEvent event) {
    }

    public void onMenuItemSelected(int featureId, MenuItem item) {
    }

    public void onMenuOpened(int featureId) {
    }

    public void onMenuStateChanged(int featureId, Menu menu) {
    }

    public void onPanelOpened(int featureId, Menu menu) {
    }

    public void onPanelPrepared(int featureId, Menu menu) {
    }

    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> groups, Menu menu, int deviceId) {
    }

    public void onSearchRequested(SearchEvent event) {
    }

    public void onWindowAdded(Window window) {
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onWindowFocusGained(Window window) {
    }

    public void onPopupShown(PopupWindow window) {
    }

    public void onDialogMessage(String message) {
    }

    public void onWindowsChanged() {
    }

    // Layer-level hooks

    public void onStartTouch(MotionEvent event, View sourceView, long timestamp) {
    }

    public void onEndTouch(MotionEvent event, boolean isClick, long timestamp) {
    }

    public void onWindowCallbackSet(Window window, Window.Callback callback) {
    }

    public void onWindowFocusChanged(Window window, boolean hasFocus) {
    }

    public void onAttachedChanged(View view, boolean attached) {
    }

    public void onViewReady(View view) {
    }

    public void onKeyEvent(KeyEvent event) {
    }
}
