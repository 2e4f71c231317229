/*
 * Wraps one window's Window.Callback and holds the window, the previous callback and the
 * WindowEventDispatcher that hears each event. Apart from the after-touch report, the dispatcher
 * is told before the previous callback runs. Some events reach it under other names: closing a
 * panel becomes onMenuStateChanged, preparing one becomes onPanelPrepared, and the two action-mode
 * starts become onActionModeCreated and onActionModeTyped. Trackball events, panel view creation,
 * attach and detach, the search request with no argument, and pointer capture changes pass
 * straight through with no report.
 */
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

import com.zennetec.analytics.internal.utils.WrappedWindowCallback;

import java.util.List;

/**
 * The callback WindowEventDispatcher installs on a window: every call goes on to the window's
 * previous callback, whose result is returned unchanged, and the dispatcher hears of the event so
 * its layers can observe it. Touches are reported twice, before and after the previous callback
 * handled them, with the same timestamp so the layers can pair the two.
 */
final class DispatchingWindowCallback implements WrappedWindowCallback {
    private final WindowEventDispatcher dispatcher;
    private final Window.Callback callback;
    private final Window window;

    DispatchingWindowCallback(WindowEventDispatcher dispatcher, Window.Callback callback, Window window) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.window = window;
    }

    /**
     * Exposes the wrapped callback, so code that holds a WrappedWindowCallback can reach the
     * callback beneath it.
     */
    @Override
    public Window.Callback getCallback() {
        return callback;
    }

    @Override
    public Window getWindow() {
        return window;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key releases are reported; downs and repeats pass through unseen. A back release is
        // reported as onBackPressed and then as onKeyUp, in that order.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dispatcher.onBackPressed();
            }
            dispatcher.onKeyUp(event);
        }
        return callback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        dispatcher.onKeyShortcut(event);
        return callback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // peekDecorView does not create the decor view, so this can be null before the window has
        // one. It is read once, so both reports carry the same view.
        View view = window.peekDecorView();
        // System.nanoTime is monotonic and not wall-clock time; here it serves as the key shared
        // by the before and after reports of this one touch.
        long timestamp = System.nanoTime();
        dispatcher.dispatchTouch(event, view, timestamp);
        // If the previous callback throws, the after report is never sent, so a layer can be left
        // holding a started touch with no matching end.
        boolean consumed = callback.dispatchTouchEvent(event);
        dispatcher.onTouchDispatched(event, view, consumed, timestamp);
        return consumed;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return callback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Hover enter, move and exit go to onHoverEvent; any other generic motion, such as a
        // scroll, goes to onGenericMotion.
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE
                || action == MotionEvent.ACTION_HOVER_EXIT) {
            dispatcher.onHoverEvent(event);
        } else {
            dispatcher.onGenericMotion(event);
        }
        return callback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        dispatcher.onAccessibilityEvent(event);
        return callback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return callback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Window.Callback supplies no view here, so the dispatcher's three-argument hook receives
        // null.
        dispatcher.onCreatePanelMenu(featureId, null, menu);
        return callback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        dispatcher.onPanelPrepared(featureId, menu);
        return callback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Opening a menu is reported twice, first by feature id alone and then with the menu as a
        // panel opening.
        dispatcher.onMenuOpened(featureId);
        dispatcher.onPanelOpened(featureId, menu);
        return callback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        dispatcher.onMenuItemSelected(featureId, item);
        return callback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        dispatcher.onWindowAttributesChanged(attrs);
        callback.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        dispatcher.onContentChanged();
        callback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        dispatcher.onWindowFocusChanged(hasFocus);
        callback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        callback.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        callback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        // A closed panel is reported as a menu state change; there is no separate close hook.
        dispatcher.onMenuStateChanged(featureId, menu);
        callback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        // Only the overload that carries a SearchEvent is reported.
        return callback.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        dispatcher.onSearchRequested(searchEvent);
        return callback.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback) {
        dispatcher.onActionModeCreated(actionModeCallback);
        return callback.onWindowStartingActionMode(actionModeCallback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback actionModeCallback, int type) {
        dispatcher.onActionModeTyped(actionModeCallback, type);
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        dispatcher.onActionModeStarted(mode);
        callback.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        dispatcher.onActionModeFinished(mode);
        callback.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        dispatcher.onProvideKeyboardShortcuts(data, menu, deviceId);
        callback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
