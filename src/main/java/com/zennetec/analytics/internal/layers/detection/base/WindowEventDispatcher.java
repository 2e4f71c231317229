/*
 * Routes window, touch, menu, focus, popup and dialog events from an app's windows to a list of
 * detection layers, and hooks new windows as they appear. The constructor sets up the layers and
 * then follows the upload-enabled observable on the main handler. When it turns true, the host
 * activity's window callback is wrapped and every view held by its window manager is scanned. Each
 * root view is then classified as a popup, a LinearLayout carrying a dialog message, or a dialog
 * window, and hooked to match. Weak-keyed maps act as sets of views already handled, so repeated
 * scans skip them while the views themselves can still be collected.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import com.zennetec.analytics.constants.Constants;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.ListenerBinder;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ReflectionUtils;
import com.zennetec.analytics.internal.utils.ViewReflection;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.internal.utils.WrappedWindowCallback;
import com.zennetec.analytics.internal.utils.observables.MutableObservable;
import com.zennetec.analytics.internal.utils.observables.ObservableUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowEventDispatcher implements GestureDetectionHost {
    private static final String EMPTY = "";
    /**
     * Copy-on-write, so each fan-out loop walks a snapshot and a layer may add or remove layers
     * during a dispatch without a ConcurrentModificationException; addListener keeps entries
     * unique.
     */
    protected List<DetectionLayer> listeners = new CopyOnWriteArrayList<>();
    /**
     * Used both by ViewReflection.wrapWindowCallback and by wrapWindowCallback below; yields null
     * for a null window, otherwise a DispatchingWindowCallback that reports back to this
     * dispatcher.
     */
    private WindowCallbackWrapperFactory callbackFactory = (window, callback) -> createCallbackWrapper(window, callback);
    /**
     * Root views already passed through markDecorTracked; the value is always TRUE, so the map
     * works as a weak set and a collected view drops out by itself.
     */
    private WeakHashMap<View, Boolean> decoratedViews = new WeakHashMap<>();
    /**
     * Last view reported as attached through setCurrentView; null before the first such call and
     * after clearCurrentView. Held weakly so a dismissed popup or dialog is not kept alive.
     */
    private WeakReference<View> currentView;
    /**
     * Supplies the two activities that getView falls back to when no current view is alive.
     */
    private final ComponentHost activityProvider;
    /**
     * Views whose window-manager binder already carries our change listener, so trackManagerView
     * attaches at most one listener per view.
     */
    private WeakHashMap<View, Boolean> managerViews = new WeakHashMap<>();
    long timestamp = 0;

    public WindowEventDispatcher(ComponentHost host) {
        // Layer setup runs before the flag subscriptions are made, so no flag-driven hooking can
        // reach the layers before they exist.
        new LayerInitializer(this, host).init();
        this.activityProvider = host;

        MutableObservable<Boolean> enabled = NetworkSettings.uploadEnabled;
        Handler mainHandler = HandlerUtils.mainHandler;

        // When the upload flag becomes true, hooking is posted to the main handler, the thread
        // that owns the views being wrapped and scanned.
        ObservableUtils.subscribeForValue(enabled, true, () -> onActivityResumed(host),
                mainHandler, null);
        // Turning the flag off only forgets the current view; installed wrappers and the tracked
        // sets stay, while the flag checks in the scan and wrap methods stop new hooking.
        ObservableUtils.subscribeForValue(enabled, false, this::clearCurrentView,
                mainHandler, null);
    }

    @Override
    public void removeListener(DetectionLayer layer) {
        this.listeners.remove(layer);
    }

    @Override
    public void dispatchTouch(MotionEvent motionEvent, View view, long timestamp) {
        // One try around the whole loop: if a layer throws, the remaining layers miss this event,
        // and the error is logged instead of rethrown into the window's own dispatch. Every
        // fan-out method below follows this pattern.
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.dispatchTouch(motionEvent, view, timestamp);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onAccessibilityEvent(accessibilityEvent);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onActionModeCreated(ActionMode.Callback callback) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onActionModeCreated(callback);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onActionModeFinished(ActionMode actionMode) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onActionModeFinished(actionMode);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onActionModeStarted(ActionMode actionMode) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onActionModeStarted(actionMode);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onActionModeTyped(ActionMode.Callback callback, int type) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onActionModeTyped(callback, type);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onBackPressed() {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onBackPressed();
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onContentChanged() {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onContentChanged();
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onWindowFocus(Window window, boolean hasFocus) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowFocus(window, hasFocus);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onCreatePanelMenu(int featureId, View view, Menu menu) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onCreatePanelMenu(featureId, view, menu);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onGenericMotion(MotionEvent motionEvent) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onGenericMotion(motionEvent);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onHoverEvent(MotionEvent motionEvent) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onHoverEvent(motionEvent);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onKeyShortcut(KeyEvent keyEvent) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onKeyShortcut(keyEvent);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onKeyUp(KeyEvent keyEvent) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onKeyUp(keyEvent);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onMenuItemSelected(int featureId, MenuItem menuItem) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onMenuItemSelected(featureId, menuItem);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onMenuOpened(int featureId) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onMenuOpened(featureId);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onMenuStateChanged(int featureId, Menu menu) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onMenuStateChanged(featureId, menu);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onPanelOpened(int featureId, Menu menu) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onPanelOpened(featureId, menu);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onPanelPrepared(int featureId, Menu menu) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onPanelPrepared(featureId, menu);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int deviceId) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onProvideKeyboardShortcuts(list, menu, deviceId);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onSearchRequested(SearchEvent searchEvent) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onSearchRequested(searchEvent);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    /**
     * The view argument is not forwarded; layers receive only the event, whether it was consumed,
     * and the timestamp.
     */
    public void onTouchDispatched(MotionEvent motionEvent, View view, boolean consumed, long timestamp) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onTouchDispatched(motionEvent, consumed, timestamp);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onWindowAdded(Window window) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowAdded(window);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowAttributesChanged(layoutParams);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowFocusChanged(hasFocus);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    public void onWindowFocusGained(Window window) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowFocusGained(window);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    public void onViewAttached(View view) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onViewAttached(view);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    @Override
    public void addListener(DetectionLayer layer) {
        // contains uses equals, so a layer that is already present is ignored and receives each
        // event once.
        if (!this.listeners.contains(layer)) {
            this.listeners.add(layer);
        }
    }

    /**
     * Records the activity's decor view once; markDecorTracked also tells the layers the view was
     * attached.
     */
    private void trackActivityWindow(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null && !isDecorTracked(decorView)) {
                markDecorTracked(decorView);
            }
        }
    }

    /**
     * Returns null when either the activity or its window is missing.
     */
    private View getDecorOf(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        return window.getDecorView();
    }

    /**
     * A non-null result from the reflection path means the callback was wrapped there, so only the
     * decor still needs recording. Otherwise wrapWindowCallback does the flag check, the
     * duplicate-wrapper check, and the decor recording itself.
     */
    final void attachActivityListeners(Activity activity) {
        Logger.verbose("", Constants.decodeString(""));
        if (ViewReflection.wrapWindowCallback(activity, this.callbackFactory) != null) {
            Logger.verbose("", JsonUtils.decode(""), activity.toString());
            trackActivityWindow(activity);
            return;
        }
        wrapWindowCallback(activity.getWindow());
        Logger.verbose("", Constants.decodeString(""), activity.toString());
    }

    final void trackActivity(Activity activity) {
        Window window = activity.getWindow();
        // The window manager is needed to find this decor view's binder; without it nothing is
        // registered.
        if (window != null && window.getDecorView() != null && window.getWindowManager() != null) {
            trackManagerView(window.getWindowManager(), window.getDecorView());
        }
    }

    /**
     * Runs only while uploads are enabled and the view has no listener yet. Among the binders read
     * from the manager's inner field, it matches the one holding this exact instance (identity,
     * not equals) and registers a listener that rescans the manager on change. If the lookup
     * throws before a match, the view stays unregistered and a later scan tries again.
     */
    private void trackManagerView(final WindowManager windowManager, final View view) {
        if (NetworkSettings.uploadEnabled.getValue().booleanValue() && !this.managerViews.containsKey(view)) {
            try {
                for (ListenerBinder listenerBinder : ViewReflection.getViewChildren(ViewReflection.getInnerField(windowManager))) {
                    if (listenerBinder.getView() == view) {
                        this.managerViews.put(view, Boolean.TRUE);
                        listenerBinder.attachListener(() -> onWindowManagerChanged(windowManager));
                    }
                }
            } catch (Exception e) {
                Logger.log(2, JsonUtils.decode(""));
            }
        }
    }

    private void onPopupFocusChanged(View view, PopupWindow popupWindow, boolean hasFocus) {
        // Loss of focus still reaches the layers, but the current view is replaced only on gain.
        setCurrentView(hasFocus, view);
        if (!hasFocus) {
            try {
                // On focus loss the popup's window manager is rescanned, so a window that took
                // focus, such as a newly shown dialog, is hooked.
                scanWindowManager((WindowManager) ViewReflection.getWindowManager(popupWindow));
            } catch (Throwable e) {
                AnalyticsLogger.logError(e, Constants.decodeString(""));
            }
        } else {
            // Regaining focus is reported to layers as the popup being shown again.
            notifyPopupShown(popupWindow);
        }
    }

    private void onFocusChanged(Window window, boolean hasFocus) {
        // Only focus gains are passed on, as a fresh notice of the window's unwrapped callback.
        if (hasFocus) {
            notifyWindowCallback(window);
        }
    }

    private void onWindowManagerChanged(WindowManager windowManager) {
        refreshWindowManager(windowManager);
    }

    private WrappedWindowCallback createCallbackWrapper(Window window, Window.Callback callback) {
        if (window == null) {
            return null;
        }
        return new DispatchingWindowCallback(this, callback, window);
    }

    /**
     * Wrapping is skipped once the decor is recorded, because attachActivityListeners marks it on
     * both paths. The window-manager scan runs on every call, so toggling the flag off and on
     * picks up windows added in between.
     */
    private void onActivityResumed(ComponentHost host) {
        Logger.verbose("", Constants.decodeString(""));
        Activity hostActivity = host.getHostActivity();
        if (hostActivity != null && hostActivity.getWindow() != null && hostActivity.getWindow().getDecorView() != null) {
            if (!isDecorTracked(hostActivity.getWindow().getDecorView())) {
                attachActivityListeners(hostActivity);
                trackActivity(hostActivity);
            }
            scanWindowManager(hostActivity.getWindowManager());
        }
    }

    private void clearCurrentView() {
        Logger.verbose("", JsonUtils.decode(""));
        // Only the reference is dropped; the last view is not reported as detached to the layers.
        this.currentView = null;
    }

    private void notifyPopupShown(PopupWindow popupWindow) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onPopupShown(popupWindow);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    private void notifyWindowCallback(Window window) {
        try {
            // Layers get the callback with our wrapper peeled off, so they see the app's own
            // handler, for example a Dialog.
            Window.Callback unwrapCallback = GestureDetectionHost.unwrapCallback(window.getCallback());
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowCallback(window, unwrapCallback);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    private void notifyString(String message) {
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onDialogMessage(message);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    /**
     * Only attached=true replaces the reference. A detach is announced to the layers, but getView
     * keeps returning that view until it is collected or cleared.
     */
    final void setCurrentView(boolean attached, View view) {
        if (attached) {
            this.currentView = new WeakReference<>(view);
        }
        try {
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onCurrentViewChanged(view, attached);
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, Constants.decodeString(""));
        }
    }

    @Override
    public View getView() {
        // Fallback order: the live current view, then the decor of getActivity, then the decor of
        // getHostActivity; the result is null when all three are missing.
        WeakReference<View> weakReference = this.currentView;
        if (weakReference != null) {
            View view = weakReference.get();
            if (view != null) {
                return view;
            }
        }
        View decorOf = getDecorOf(this.activityProvider.getActivity());
        if (decorOf != null) {
            return decorOf;
        }
        return getDecorOf(this.activityProvider.getHostActivity());
    }

    /**
     * For each root view in the manager's list: register its binder, then, if it is not yet
     * recorded, mark it before classifying it. Because of that order, a view whose handling throws
     * is not retried on later scans. A Throwable ends the scan of the remaining views.
     */
    public void scanWindowManager(WindowManager windowManager) {
        if (windowManager != null && NetworkSettings.uploadEnabled.getValue().booleanValue()) {
            try {
                for (View view : ViewReflection.getViewList(ViewReflection.getInnerField(windowManager))) {
                    trackManagerView(windowManager, view);
                    if (!isDecorTracked(view)) {
                        markDecorTracked(view);
                        // A root whose class has a supertype with this name is treated as the
                        // content of a PopupWindow.
                        if (ReflectionUtils.hasSupertypeNamed(JsonUtils.decode(""), view.getClass())) {
                            Logger.verbose("", Constants.decodeString(""), view);
                            trackPopup(view);
                        } else if (view instanceof LinearLayout) {
                            // Other LinearLayout roots are read for dialog message text, which
                            // goes to the layers as a string.
                            notifyString(ViewUtils.getDialogMessage((LinearLayout) view));
                        } else {
                            // Any other root must resolve to a Window; a handle of another type
                            // throws ClassCastException, which the outer catch logs.
                            Window window = (Window) ViewUtils.getViewHandle(view);
                            if (window == null) {
                                Logger.verbose("", String.format(JsonUtils.decode(""), view));
                            } else {
                                Window.Callback unwrapCallback = GestureDetectionHost.unwrapCallback(window.getCallback());
                                if (unwrapCallback == null) {
                                    Logger.verbose("", String.format(Constants.decodeString(""), view));
                                } else if (unwrapCallback instanceof Dialog) {
                                    Logger.verbose("", JsonUtils.decode(""), unwrapCallback);
                                    trackDialog(window);
                                } else {
                                    Logger.logArgs(1, Constants.decodeString(""), view);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                AnalyticsLogger.logError(th, JsonUtils.decode(""));
            }
        }
    }

    /**
     * Order matters: the callback is wrapped first so events flow, focus is then observed for
     * later gains, the decor becomes the current view, and finally layers learn the unwrapped
     * callback.
     */
    private void trackDialog(Window window) {
        if (NetworkSettings.uploadEnabled.getValue().booleanValue()) {
            wrapWindowCallback(window);
            observeFocus(window);
            setCurrentView(true, window.getDecorView());
            notifyWindowCallback(window);
        }
    }

    private void trackPopup(View view) {
        boolean booleanValue = NetworkSettings.uploadEnabled.getValue().booleanValue();
        try {
            if (booleanValue) {
                // The handle is cast to PopupWindow; a different type throws and is logged by the
                // catch below.
                final PopupWindow popupWindow = (PopupWindow) ViewUtils.getViewHandle(view);
                if (popupWindow != null) {
                    // Touches are intercepted only while the retry flag is set; without it the
                    // popup still gets focus tracking and is reported.
                    if (NetworkSettings.retryEnabled.getValue().booleanValue()) {
                        View.OnTouchListener touchListener = ViewReflection.getTouchListener(popupWindow);
                        // An interceptor of ours is already installed on this popup
                        if (touchListener instanceof TouchListener) {
                            AnalyticsLogger.logError(new RuntimeException(), Constants.decodeString(""));
                            return;
                        }
                        // The popup's previous touch listener is handed to the new interceptor
                        // rather than dropped.
                        popupWindow.setTouchInterceptor(new PopupTouchListener(this, touchListener));
                    }
                    // Added once per root view, because scanWindowManager marks the view before
                    // calling here.
                    view.getViewTreeObserver().addOnWindowFocusChangeListener(
                            hasFocus -> onPopupFocusChanged(view, popupWindow, hasFocus));
                    setCurrentView(true, view);
                    notifyPopupShown(popupWindow);
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    private boolean isDecorTracked(View view) {
        // Key lookup uses the view's equals and hashCode; View keeps Object's identity versions.
        return this.decoratedViews.containsKey(view);
    }

    private void markDecorTracked(View view) {
        // Every first-time record also fans out onViewAttached to the layers.
        this.decoratedViews.put(view, Boolean.TRUE);
        onViewAttached(view);
    }

    /**
     * Exits quietly when uploads are disabled or the window or its callback is null. If the chain
     * already holds a wrapper, it logs an error and leaves the callback alone. Otherwise it
     * installs the factory's wrapper and records the decor.
     */
    protected void wrapWindowCallback(Window window) {
        if (!NetworkSettings.uploadEnabled.getValue().booleanValue()) {
            Logger.verbose("", JsonUtils.decode(""), window);
            return;
        }
        if (window != null) {
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                if (!canWrap(callback)) {
                    AnalyticsLogger.logError(new RuntimeException(), Constants.decodeString(""));
                    return;
                }
                window.setCallback(this.callbackFactory.wrapWindowCallback(window, callback));
                Logger.verbose("", JsonUtils.decode(""), callback.getClass());
                markDecorTracked(window.getDecorView());
            }
        }
    }

    private void observeFocus(final Window window) {
        // Observes the decor's tree, so only a focus change of this window triggers
        // onFocusChanged.
        window.getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(
                hasFocus -> onFocusChanged(window, hasFocus));
    }

    /**
     * Rescans first so windows that just appeared are hooked before layers hear onWindowsChanged.
     * If the rescan throws, layers still hear it, because scanWindowManager catches its own
     * errors.
     */
    private void refreshWindowManager(WindowManager windowManager) {
        try {
            scanWindowManager(windowManager);
            for (DetectionLayer detectionLayer : this.listeners) {
                detectionLayer.onWindowsChanged();
            }
        } catch (Exception e) {
            AnalyticsLogger.logError(e, JsonUtils.decode(""));
        }
    }

    // A callback chain that already holds one of our wrappers must not be wrapped again
    private boolean canWrap(Window.Callback callback) {
        // The walk starts at the given callback and follows the chain link by link. For a chain of
        // app callback, then our wrapper, then activity, it returns false on reaching the wrapper.
        CallbackChainIterator callbackChainIterator = new CallbackChainIterator(callback);
        while (callbackChainIterator.hasNext()) {
            if (callbackChainIterator.next() instanceof WrappedWindowCallback) {
                return false;
            }
        }
        // A walk that ends early because the iterator aborted also refuses wrapping, since the
        // rest of the chain was never checked.
        return !callbackChainIterator.isAborted();
    }
}
