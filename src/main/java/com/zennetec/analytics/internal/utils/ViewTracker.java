/*
 * Keeps one process-wide record of views marked as tracked or ignored, and collects screen
 * rectangles of views that must be masked. collectVisible walks a view tree and tests each view
 * with isExcluded. That test checks the cache, configuration flags, input types and configured
 * classes. Qualifying bounds go through putRect, keyed by the parent passed in. getRects exposes
 * the map, and clearRects empties it. The tracked and ignored lists hold weak references and are
 * locked on the list itself.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ViewTracker
{
    private static ViewTracker instance;

    /**
     * <p>Views that have been flagged to be ignored.</p>
     */
    List<WeakReference<View>> ignoredViews = new ArrayList<>();

    /**
     * <p>Views that have been flagged to be tracked.</p>
     */
    List<WeakReference<View>> trackedViews = new ArrayList<>();

    /**
     * <p>Bounds of excluded views, grouped by the parent view they were collected under.</p>
     */
    private final HashMap<View, HashMap<WeakReference<View>, Rect>> rectsByView = new HashMap<>();

    /**
     * Built with this tracker; isExcluded reads its otherViews and views lists.
     */
    private ViewRefCache viewRefCache = new ViewRefCache(this);

    /**
     * <p>Private constructor to preserve singleton pattern discipline.</p>
     */
    private ViewTracker()
    {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ViewTracker getInstance()
    {
        if (instance == null)
        {
            instance = new ViewTracker();
        }
        return instance;
    }

    /**
     * <p>Removes any reference to the view or its id from the view references list,
     * along with references whose view has been collected</p>
     *
     * @param refs A list
     * @param view The view
     * @param id   The id
     */
    private void removeMatching(List<WeakReference<View>> refs, View view, Integer id)
    {
        synchronized (refs)
        {
            // Walks backwards so that removing index i does not shift entries still to be visited.
            // With a null id, views are matched by equals. With an id, every live view with that
            // id is removed. Cleared references are dropped in both cases.
            for (int i = refs.size() - 1; i >= 0; --i)
            {
                final WeakReference<View> viewRef = refs.get(i);
                final View temp = viewRef.get();

                if (null == temp)
                {
                    refs.remove(i);
                }
                else
                    if ((null == id) && temp.equals(view))
                    {
                        refs.remove(i);
                    }
                    else
                        if ((null != id) && (temp.getId() == id))
                        {
                            refs.remove(i);
                        }
            }
        }
    }

    private void removeView(List<WeakReference<View>> refs, View view)
    {
        removeMatching(refs, view, null);
    }

    private void removeViewId(List<WeakReference<View>> refs, int id)
    {
        removeMatching(refs, null, id);
    }

    private void addView(List<WeakReference<View>> refs, View view)
    {
        // Adds a weak reference unless a live reference to an equal view already exists. Cleared
        // entries are skipped here, not removed.
        synchronized (refs)
        {
            for (final WeakReference<View> viewRef : refs)
            {
                if (null == viewRef.get())
                {
                    continue;
                }

                if (viewRef.get().equals(view))
                {
                    return;
                }
            }

            refs.add(new WeakReference<>(view));
        }
    }

    /**
     * <p>A whole list of criteria to determine if the bounds of the view
     * being analyzed are to be recorded as excluded</p>
     *
     * @param view The View to be tested
     * @return True if the view should be excluded
     */
    private boolean isExcluded(View view)
    {
        // A view in otherViews beats every later rule: a match returns false before any masking
        // check.
        for (int i = 0; i < viewRefCache.otherViews.size(); i++)
        {
            if (view.equals(viewRefCache.otherViews.get(i).get()))
            {
                if (Logger.isLoggable(0)) Logger.log(0, MetricRegistry.decode(""), ViewUtils.describeView(view));
                return false;
            }
        }

        // Password inputs of text and number classes
        if (NetworkConfig.getInstance().isWifiOnly() && view instanceof EditText)
        {
            // This branch runs only when the config's isWifiOnly flag is set.
            EditText editText = (EditText) view;
            int    inputType = editText.getInputType();
            // hasFlags needs every bit of class plus variation. For example, TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD is 1 | 128 = 129, so a field whose input type has both
            // bits matches.
            if (hasFlags(inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    || hasFlags(inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    || hasFlags(inputType, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    || hasFlags(inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                )
            {
                if (Logger.isLoggable(0)) Logger.log(0, Constants.decodeString(""), ViewUtils.describeView(view));
                return true;
            }
        }

        // With input masking enabled, every EditText is excluded whatever its input type.
        if (NetworkConfig.getInstance().isInputMaskingEnabled() && view instanceof EditText)
        {
            if (Logger.isLoggable(0)) Logger.log(0, MetricRegistry.decode(""), ViewUtils.describeView(view));
            return true;
        }

        // Configured values that are Class objects exclude any view that is an instance of them,
        // subclasses included. Other values are skipped.
        List<Object> keys = NetworkConfig.getInstance().getKeyValues("");
        if (keys != null && !keys.isEmpty())
        {
            for (int i = 0; i < keys.size(); i++)
            {
                Object obj = keys.get(i);
                if (obj instanceof Class && ((Class) obj).isInstance(view))
                {
                    if (Logger.isLoggable(0)) Logger.log(0, Constants.decodeString(""), ((Class<?>) obj).getName(), ViewUtils.describeView(view));
                    return true;
                }
            }
        }

        // Last rule: views held in the cache's views list are excluded.
        for (int i = 0; i < viewRefCache.views.size(); i++)
        {
            if (view.equals(viewRefCache.views.get(i).get()))
            {
                if (Logger.isLoggable(0)) Logger.log(0, MetricRegistry.decode(""), ViewUtils.describeView(view));
                return true;
            }
        }

        return false;
    }

    private boolean hasFlags(int inputType, int flag)
    {
        // True only when every bit of flag is set in inputType, not just some of them.
        return (inputType & flag) == flag;
    }

    /**
     * <p>Flags the view as one that should be tracked</p>
     *
     * @param view to track
     */
    void track(View view)
    {
        // Removing before adding keeps a view out of both lists at once, and ignore does the same
        // the other way round.
        removeView(this.ignoredViews, view);
        addView(this.trackedViews, view);
    }

    /**
     * <p>Flags the view as one that should be ignored</p>
     *
     * @param view to ignore
     */
    void ignore(View view)
    {
        removeView(this.trackedViews, view);
        addView(this.ignoredViews, view);
    }

    void clearRects()
    {
        synchronized (rectsByView)
        {
            rectsByView.clear();
        }
    }

    @TargetApi(11)
    private void collectVisible(View view, List<View> overVisible, View parent)
    {
        // Children are visited before the view itself, and the same parent is passed down, so
        // every rect from one walk shares a key.
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); ++idx)
            {
                collectVisible(group.getChildAt(idx), overVisible, parent);
            }
        }
        // Bounds are stored only for a view that is excluded, shown and not fully transparent. It
        // must also either have isCleanupDone set, or be obscured and not contained by a view in
        // overVisible.
        if (this.isExcluded(view)
            && view.isShown()
            && !(view.getAlpha() <= 0.0f)
            && (NetworkConfig.getInstance().isCleanupDone() || (ViewUtils.isObscured(view) && ! isCoveredBy(view, overVisible))))
        {
            this.putRect(parent, view, ViewUtils.getScreenBounds(view));
        }
    }

    private boolean isCoveredBy(View v, List<View> maybeOver)
    {
        // When isAck is set, no view counts as covered.
        if (NetworkConfig.getInstance().isAck()) return false;

        // Scans from the end and stops at the view's own root view. Any entry met before that root
        // whose screen bounds fully contain v's bounds covers it.
        for (int idx = maybeOver.size() - 1; idx >= 0; --idx)
        {
            View overMe = maybeOver.get(idx);
            if (v.getRootView() == overMe) break;

            if (ViewUtils.getScreenBounds(overMe).contains(ViewUtils.getScreenBounds(v)))
            {
                return true;
            }
        }

        return false;
    }

    private void putRect(View parent, View view, Rect rect)
    {
        synchronized (rectsByView)
        {
            // The inner map is created the first time a parent is used.
            if (!rectsByView.containsKey(parent))
            {
                rectsByView.put(parent, new HashMap<WeakReference<View>, Rect>());
            }
            // Each call wraps the view in a new WeakReference, which compares by identity, so
            // putting the same view twice keeps two entries. A null view is stored under the
            // single null key.
            rectsByView.get(parent).put((null != view ? new WeakReference<>(view) : null), rect);
        }
    }

    /**
     * Returns the internal map itself, not a copy; putRect and clearRects lock on this same
     * object.
     */
    HashMap<View, HashMap<WeakReference<View>, Rect>> getRects()
    {
        return rectsByView;
    }
}
