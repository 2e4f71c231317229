/*
 * Inspects live Android view hierarchies. It sorts views into classes, some fixed and some loaded
 * by name when the class is initialized. It hit-tests screen coordinates to find the view under a
 * touch, builds position-based path strings for views, and maps rectangles and points between
 * rotated and natural screen orientation. Most searches are recursive walks, either down through
 * ViewGroup children or up through View parents, with matchesAny as the common test. The static
 * initializer has to fill typeGroups before the other type lists copy from it, and several methods
 * share static scratch arrays and a scratch Rect, so callers should read those results before the
 * next call overwrites them.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewKt;

import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static state and helpers; the type lists below are filled once in the static
 * initializer and then read by the matching methods.
 */
public final class ViewUtils {
    /**
     * Reused by getScreenBounds for the root view's screen location; each call overwrites it.
     */
    private static final int[] scratchLocation = new int[2];
    /**
     * Reused by getWindowRect for the view's location in its window; each call overwrites it.
     */
    private static final int[] scratchWindowLocation = new int[2];
    /**
     * Shared by isWebViewLargeEnough and getVisibleScreenRect. transformRect hands back its
     * argument under ROTATION_0, so getVisibleScreenRect can return this very object, and a later
     * call can change a rect already returned.
     */
    private static final Rect scratchFrame = new Rect();
    private static final ArrayList<WeakReference<View>> pendingViewRefs = new ArrayList<>();
    private static int defaultTimeout = 10000;
    private static final String emptyTag = "";
    private static final ArrayList<WeakReference<View>> allViewRefs = new ArrayList<>();
    private static final List<WeakReference<View>> readonlyViewRefs = Collections.unmodifiableList(ViewUtils.allViewRefs);
    static final String emptyText = "";
    /**
     * Predicates passed to findFirstMatching, so one pruned tree walk serves several different
     * tests.
     */
    private static ViewFilter animatingCheck = (view) -> isAnimating(view);
    private static ViewFilter falseCheckA = (view) -> falseCheckA(view);
    private static ViewFilter flagCheck = (view) -> hasFlag(view);
    private static ViewFilter falseCheckB = (view) -> falseCheckB(view);
    private static ViewFilter checkedCheck = (view) -> isCheckedState(view);
    /**
     * Classes or class-name strings counted as clickable by findClickableAncestor.
     */
    private static List<Object> clickableTypes = null;
    /**
     * Scrolling containers, used by findScrollableAncestor, findTopmostScrollable and as path
     * types in getViewPath.
     */
    private static List<Object> scrollableTypes = null;
    /**
     * Default child types for getDefaultViewPath and isTouchType, exposed read-only through
     * getTouchTypes.
     */
    private static List<Object> touchTypes = null;
    /**
     * Per-group class lists loaded by name in initTypeGroups; a list leaves out names whose class
     * was not found, so it can be empty.
     */
    private static HashMap<ViewClassGroup, List<Object>> typeGroups;
    /**
     * Types counted by findFocusViews and isFocusType.
     */
    private static List<Object> focusTypes;
    /**
     * Placeholder popups made by getPopupFor, keyed by weak references to their views. Two
     * WeakReference objects to the same view are different keys, so lookups scan for the referent
     * instead of calling get.
     */
    private static HashMap<WeakReference<View>, PopupWindow> popupWindows;

    static {
        // Everything here sits in one try, so an exception part way through leaves the later lists
        // partly filled; it is only logged.
        try {
            clickableTypes = new ArrayList<>();
            scrollableTypes = new ArrayList<>();
            touchTypes = new ArrayList<>();
            typeGroups = new HashMap<>();
            focusTypes = new ArrayList<>();

            scrollableTypes.add(AbsListView.class);
            scrollableTypes.add(ScrollView.class);
            // NestedScrollingChild and ScrollingView are added only when those classes are available
            addOptionalScrollTypes();

            clickableTypes.add(AbsListView.class);
            clickableTypes.add(SeekBar.class);
            clickableTypes.add(Button.class);
            clickableTypes.add(ImageButton.class);
            clickableTypes.add(EditText.class);
            clickableTypes.add(TabWidget.class);

            // Must run before the addAll calls below, which read groups from typeGroups; a group
            // absent from the map would give null and make addAll throw.
            initTypeGroups();

            // The same group can be added to the clickable, touch and focus lists; matchesAny
            // stops at the first hit, so a class present twice only costs an extra comparison.
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_FOCUS));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.FOCUS));

            clickableTypes.addAll(typeGroups.get(ViewClassGroup.PATH_CONTAINER));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_PRIMARY));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_EXTRA));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_SECONDARY));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_TERTIARY));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.FLAGGED));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.ANIMATED));
            clickableTypes.addAll(typeGroups.get(ViewClassGroup.CHECKABLE));

            // The touch list starts with the two button classes and then takes the touch groups,
            // but not FOCUS, FLAGGED, ANIMATED or CHECKABLE.
            touchTypes.add(Button.class);
            touchTypes.add(ImageButton.class);

            touchTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_FOCUS));
            touchTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_EXTRA));
            touchTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_SECONDARY));
            touchTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_PRIMARY));
            touchTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_TERTIARY));

            focusTypes.addAll(typeGroups.get(ViewClassGroup.TOUCH_FOCUS));
            focusTypes.addAll(typeGroups.get(ViewClassGroup.FOCUS));
        } catch (Exception e) {
            AnalyticsLogger.logError(e, CollectionUtils.decodeXor(""));
        }


        // Created after the try, so getPopupFor has its map even when loading the type groups
        // failed.
        popupWindows = new HashMap<>();
    }

    /**
     * True only for a non-null drawable that is flagged visible and whose bounds have positive
     * width and height; bounds that were never set are empty and give false.
     */
    public static boolean isDrawableVisible(Drawable drawable) {
        return drawable != null && drawable.isVisible() && drawable.getBounds().width() > 0 && drawable.getBounds().height() > 0;
    }

    /**
     * Collects in pre-order every view under parent, parent included, that matches a focus type;
     * visibility is not checked.
     */
    static List<View> findFocusViews(View parent) {
        return collectMatching(parent, focusTypes);
    }

    /**
     * Matches by exact class name ignoring case, so subclasses of a named class are not found;
     * container itself is included when its name matches.
     */
    public static <T extends View> List<T> findViewsByClassNames(View container, List<String> classNames) {
        ArrayList<T> items = new ArrayList<>();
        collectByClassName(container, classNames, items);
        return items;
    }

    /**
     * Maps a window y coordinate to the adapter position of the list row under it, or -1 when
     * there are no children, no row reaches y, or an exception is logged. y is first made relative
     * to the top of the list's window rect. For a GridView only the first child of each row is
     * tested, stepping by the column count: with 3 columns and 7 children the checked indexes are
     * 0, 3 and 6. Stack-from-bottom lists are scanned from the last child upward against child
     * tops.
     */
    @TargetApi(28)
    public static int getPositionAtY(AbsListView container, int y) {
        int position = -1;

        try {
            int realY = y - getWindowRect(container).top;
            int childCount = container.getChildCount();

            if (childCount > 0) {
                int requiredCount = 1;

                if (container instanceof GridView) {
                    requiredCount = ((GridView) container).getNumColumns();
                }

                if (container.isStackFromBottom()) {
                    for (int i = childCount - 1; i >= 0; i -= requiredCount) {
                        if (realY >= container.getChildAt(i).getTop()) {
                            // Child indexes count from the first visible item, so the first
                            // visible position is added to get the adapter position.
                            return container.getFirstVisiblePosition() + i;
                        }
                    }
                } else {
                    for (int i = 0; i < childCount; i += requiredCount) {
                        if (realY <= container.getChildAt(i).getBottom()) {
                            return container.getFirstVisiblePosition() + i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.logFormatted(e, Constants.decodeString(""), container.getClass().getName());
        }

        return position;
    }

    /**
     * Returns the text of the first TextView, in pre-order with container included, that has
     * non-blank text, is shown and has positive size; null when none qualifies.
     */
    public static String getFirstVisibleText(View container) {
        List<TextView> textViews = findViewsOfType(container, TextView.class);
        if (!textViews.isEmpty()) {
            Iterator<TextView> iterator = textViews.iterator();

            while(iterator.hasNext()) {
                TextView textView = iterator.next();
                if (!StringUtils.isNullOrBlank(textView.getText()) && textView.isShown() && textView.getWidth() > 0 && textView.getHeight() > 0) {
                    return textView.getText().toString();
                }
            }
        }

        return null;
    }

    /**
     * The action pointer's coordinates are taken as relative to root, and adding root's
     * screen-bound origin turns them into screen coordinates for findViewAtPoint. Both the raw
     * values and the sums are narrowed to short, so values outside the short range wrap.
     */
    public static View findViewAtEvent(MotionEvent event, View root) {
        short x = (short)((int)event.getX(event.getActionIndex()));
        short y = (short)((int)event.getY(event.getActionIndex()));
        Rect bounds = getScreenBounds(root);
        return findViewAtPoint(root, (short)(x + bounds.left), (short)(y + bounds.top));
    }

    /**
     * Keeps list order and returns the first element that is shown with positive width and height;
     * null for a null or empty list or when none qualifies.
     */
    public static <T extends View> T firstShownView(List<T> views) {
        if (views != null && !views.isEmpty()) {
            Iterator<T> iterator = views.iterator();

            while(iterator.hasNext()) {
                T view = iterator.next();
                if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                    return view;
                }
            }
        }

        return null;
    }

    /**
     * Compares the WebView's area with the area of its window's visible display frame scaled by
     * the configured sample rate. With a 1080 by 1920 frame and a rate of 0.5, the WebView needs
     * at least 1,036,800 square pixels. A null or hidden WebView gives false. The frame is written
     * into the shared scratchFrame.
     */
    static boolean isWebViewLargeEnough(WebView webView) {
        if (webView != null && webView.isShown()) {
            View root = webView.getRootView();
            Rect rootR = scratchFrame;
            root.getWindowVisibleDisplayFrame(rootR);
            int webArea = webView.getWidth() * webView.getHeight();
            int devArea = rootR.width() * rootR.height();
            return webArea >= devArea * NetworkConfig.getInstance().getSampleRate();
        } else {
            return false;
        }
    }

    /**
     * Depth-first hit test in screen coordinates. A hidden view, or one whose screen bounds miss
     * the point, ends the branch. Children are tried from last to first, so among overlapping
     * siblings the one drawn on top wins, and a matching descendant is returned before its parent
     * is considered. With exact set any shown view containing the point qualifies; otherwise only
     * an enabled, clickable one.
     */
    private static View findClickableAt(View view, int x, int y, boolean exact) {
        if (view != null && view.isShown() && containsPoint(getScreenBounds(view), x, y)) {
            View found;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;

                for(int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
                    found = findClickableAt(viewGroup.getChildAt(i), x, y, exact);
                    if (found != null) {
                        return found;
                    }
                }
            }

            if (exact || view.isEnabled() && view.isClickable()) {
                return view;
            }
        }

        return null;
    }

    /**
     * Searches each listed tree in turn, in pre-order over shown views only, for the first view
     * that hasFlag accepts.
     */
    static View findFirstFlagged(List<View> views) {
        return findFirstMatching(views, flagCheck);
    }

    /**
     * Climbs from view itself through its View parents and returns the first match in
     * clickableTypes; null for null input or when none matches.
     */
    public static View findClickableAncestor(View view) {
        return view == null ? null : findAncestorMatching(view, clickableTypes);
    }

    /**
     * Walks up from parentView, itself included, and returns true when viewToTest is met. So it
     * tests whether viewToTest is parentView or one of its ancestors. The walk stops once a parent
     * is not a View, as at the top of a window.
     */
    private static boolean isDescendant(View parentView, View viewToTest) {
        for(View testView = parentView; testView != null; testView = (View)testView.getParent()) {
            if (testView.equals(viewToTest)) {
                return true;
            }

            if (!(testView.getParent() instanceof View)) {
                return false;
            }
        }

        return false;
    }

    /**
     * An ImageView is captured from its drawable through toBitmap, not drawn, so the view's own
     * scaling and padding are absent. Other views are drawn with core-ktx drawToBitmap. Any
     * Throwable, such as one from a view that is not laid out, is logged and gives null.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        } else {
            try {
                return view instanceof ImageView ? toBitmap(((ImageView)view).getDrawable()) : ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
            } catch (Throwable e) {
                AnalyticsLogger.logError(e, CollectionUtils.decodeXor(""));
                return null;
            }
        }
    }

    /**
     * Pre-order search down from view: true if view or any descendant is an instance of clazz,
     * subclasses included.
     */
    public static boolean containsInstanceOf(View view, Class<?> clazz) {
        if (view == null) {
            return false;
        } else if (clazz.isInstance(view)) {
            return true;
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    if (containsInstanceOf(viewGroup.getChildAt(i), clazz)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Builds each group's class list from names loaded through loadClassByName. Names whose class
     * is not found come back as the UtilityHolder marker and are dropped, so a group can end up
     * with fewer classes than names, or none. A group already present in typeGroups is not
     * rebuilt. HashMap key order sets the loading order, which only changes the order of the log
     * output.
     */
    private static void initTypeGroups() {
        HashMap<ViewClassGroup, String[]> tempGroups = new HashMap<>();
        tempGroups.put(ViewClassGroup.TOUCH_PRIMARY, new String[]{Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor("")});
        tempGroups.put(ViewClassGroup.TOUCH_SECONDARY, new String[]{Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor("")});
        tempGroups.put(ViewClassGroup.TOUCH_EXTRA, new String[]{Constants.decodeString("")});
        tempGroups.put(ViewClassGroup.PATH_CONTAINER, new String[]{CollectionUtils.decodeXor("")});
        tempGroups.put(ViewClassGroup.TOUCH_FOCUS, new String[]{Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor("")});
        tempGroups.put(ViewClassGroup.FOCUS, new String[]{Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString("")});
        tempGroups.put(ViewClassGroup.PATH_HOST, new String[]{CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor(""), Constants.decodeString("")});
        tempGroups.put(ViewClassGroup.TOUCH_TERTIARY, new String[]{CollectionUtils.decodeXor(""), Constants.decodeString(""), CollectionUtils.decodeXor("")});
        tempGroups.put(ViewClassGroup.FLAGGED, new String[]{Constants.decodeString(""), CollectionUtils.decodeXor("")});
        tempGroups.put(ViewClassGroup.ANIMATED, new String[]{Constants.decodeString("")});
        tempGroups.put(ViewClassGroup.CHECKABLE, new String[]{CollectionUtils.decodeXor(""), Constants.decodeString("")});
        Iterator<ViewClassGroup> iterator = tempGroups.keySet().iterator();

        while(iterator.hasNext()) {
            ViewClassGroup group = iterator.next();
            if (!typeGroups.containsKey(group)) {
                List<Object> list = new ArrayList<>();
                String[] names = tempGroups.get(group);
                int count = names.length;

                for(int index = 0; index < count; ++index) {
                    String s = names[index];
                    Class<?> clazz = loadClassByName(s);
                    // UtilityHolder marks a class that could not be loaded
                    if (clazz != null && clazz != UtilityHolder.class) {
                        list.add(clazz);
                    }
                }

                typeGroups.put(group, list);
            }
        }

    }

    /**
     * Pre-order search down from parent for a view equal to child; a null parent gives false.
     */
    static boolean containsView(View parent, View child) {
        if (parent == null) {
            return false;
        } else if (parent.equals(child)) {
            return true;
        } else {
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)parent;

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    if (containsView(viewGroup.getChildAt(i), child)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Picks the rectangle of the screen the activity can draw into. In multi-window mode with a
     * shown decor view, it uses the window's visible display frame, or the decor view's screen
     * bounds when bit 0x200 of the window flags is set, and maps the result through transformRect.
     * Otherwise it uses Clock's window dimensions, or the full real size at the origin when that
     * window bit or bit 2 of the decor view's system UI visibility is set.
     */
    @TargetApi(11)
    public static Rect getVisibleScreenRect(Activity activity) throws Exception {
        Window window = activity.getWindow();
        View root = window.getDecorView();
        boolean isNoLimits = window.getAttributes() != null && (window.getAttributes().flags & 0x200) != 0;
        boolean layoutInScreen = root != null && root.isShown() && activity.isInMultiWindowMode();
        boolean hideNavigation;
        if (layoutInScreen) {
            hideNavigation = !isNoLimits;
            // Without that window bit the frame is written into scratchFrame, which transformRect
            // may return unchanged, so the caller gets the shared object.
            Rect displayFrame = hideNavigation ? scratchFrame : getScreenBounds(root);
            if (hideNavigation) {
                root.getWindowVisibleDisplayFrame(displayFrame);
            }

            return transformRect(displayFrame);
        } else {
            hideNavigation = false;
            if (root != null && (root.getSystemUiVisibility() & 2) != 0) {
                hideNavigation = true;
            }

            if (!isNoLimits && !hideNavigation) {
                return rectFromDimensions(Clock.getInstance().getWindowDimensions());
            } else {
                Dimension dim = Clock.getInstance().getRealSize();
                return new Rect(0, 0, dim.getWidth(), dim.getHeight());
            }
        }
    }

    /**
     * Self-first climb: view is tested before its parents, and the climb ends at the first match
     * or at a parent that is not a View.
     */
    private static View findAncestorMatching(View view, List<Object> types) {
        if (view == null) {
            return null;
        } else if (matchesAny(types, view)) {
            return view;
        } else {
            ViewParent parent = view.getParent();
            return parent instanceof View ? findAncestorMatching((View)parent, types) : null;
        }
    }

    /**
     * Samples four points, each one pixel inside a corner of the view's screen bounds, through
     * isCoveredAt; a view narrower or shorter than 2 pixels gives false without sampling.
     */
    static boolean isObscured(View view) {
        Rect bounds = getScreenBounds(view);
        if (view.getWidth() >= 2 && view.getHeight() >= 2) {
            return isCoveredAt(view, bounds.left + 1, bounds.top + 1) || isCoveredAt(view, bounds.right - 1, bounds.top + 1) || isCoveredAt(view, bounds.left + 1, bounds.bottom - 1) || isCoveredAt(view, bounds.right - 1, bounds.bottom - 1);
        } else {
            return false;
        }
    }

    /**
     * Counts shown views of clazz under parent, parent included; unlike hasShownOfType, views of
     * zero size are counted.
     */
    public static int countShownOfType(View parent, Class<?> clazz) {
        List<?> children = findViewsOfType(parent, clazz);
        int count = 0;
        if (children != null && !children.isEmpty() ) {
            Iterator<?> iterator = children.iterator();

            while(iterator.hasNext()) {
                View child = (View)iterator.next();
                if (child.isShown()) {
                    ++count;
                }
            }
        }

        return count;
    }

    /**
     * Applies only to views in the FLAGGED group. A reflective call returning a non-zero Integer
     * means flagged, and any exception, including a failed cast or a null result, gives false.
     */
    private static boolean hasFlag(View view) {
        if (view != null && hasTypeFor(ViewClassGroup.FLAGGED, view)) {
            try {
                return (Integer)ReflectionUtils.invokeWithInferredTypes(view, Constants.decodeString(""), 0) != 0;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    static View findFirstAnimating(List<View> views) {
        return findFirstMatching(views, animatingCheck);
    }

    /**
     * Wraps collectMatchingInto with a new list; the result is in pre-order and holds each view
     * once.
     */
    static <T extends View> List<T> collectMatching(View parent, List<Object> types) {
        ArrayList<T> items = new ArrayList<>();
        collectMatchingInto(parent, types, items);
        return items;
    }

    /**
     * Hit-tests from the root view at the point; true when the view found there has alpha below 1
     * or is this view itself.
     */
    @TargetApi(11)
    private static boolean isCoveredAt(View view, int x, int y) {
        View atPoint = findViewAtPoint(view.getRootView(), x, y);
        if (atPoint != null && atPoint.getAlpha() < 1.0F) {
            return true;
        } else {
            return atPoint == view;
        }
    }

    /**
     * Same rule as firstShownView, applied to ImageViews found in pre-order under container.
     */
    public static ImageView findFirstShownImageView(View container) {
        List<ImageView> imageViews = findViewsOfType(container, ImageView.class);
        if (!imageViews.isEmpty()) {
            Iterator<ImageView> iterator = imageViews.iterator();

            while(iterator.hasNext()) {
                ImageView imageView = iterator.next();
                if (imageView.isShown() && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                    return imageView;
                }
            }
        }

        return null;
    }

    /**
     * Builds a position-based path. Without inPath it is only the 1-based ordinal of view among
     * root-wide matches of childTypes, or -1. With inPath the ordinal counts childTypes plus the
     * path host, path container and scrollable types, and then gets more segments. Inside an
     * AbsListView it adds the ordinal within the list row that holds the view. Otherwise it adds
     * one segment per path type that has a matching ancestor, using the ordinal within that
     * ancestor, in path-type order.
     */
    public static String getViewPath(View view, boolean inPath, List<Object> childTypes) {
        if (!inPath) {
            return String.valueOf(getOrdinalAmong(view, view.getRootView(), childTypes));
        } else {
            // Capacity 2 is only the starting size; the list grows to hold every path type.
            List<Object> inPathTypes = new ArrayList(2);
            inPathTypes.addAll(typeGroups.get(ViewClassGroup.PATH_HOST));
            inPathTypes.addAll(typeGroups.get(ViewClassGroup.PATH_CONTAINER));
            inPathTypes.addAll(scrollableTypes);
            List<Object> allTypes = new ArrayList(childTypes);
            allTypes.addAll(inPathTypes);
            String viewPath = String.valueOf(getOrdinalAmong(view, view.getRootView(), allTypes));
            // findAncestorOfType tests view itself first, so a view that is itself an AbsListView
            // takes this branch, finds no row and keeps the single root-wide segment.
            AbsListView listView = (AbsListView)findAncestorOfType(view, AbsListView.class);
            Object scrollHost;
            if (listView != null) {
                Logger.info(1, Constants.decodeString(""));
                // The row is the list's direct child that is the view or an ancestor of it; when
                // none is found the path keeps only the root-wide ordinal.
                scrollHost = findChildContaining(listView, view);
                if (scrollHost != null) {
                    viewPath = String.format(Locale.US, CollectionUtils.decodeXor(""), viewPath, getOrdinalAmong(view, (View)scrollHost, childTypes));
                }
            } else {
                // Every path type with a matching ancestor appends another segment, so one
                // ancestor that matches two of the types is used twice.
                Iterator iterator = inPathTypes.iterator();

                while(iterator.hasNext()) {
                    scrollHost = (Class)iterator.next();
                    View scrollHostView = findAncestorOfType(view, (Class)scrollHost);
                    if (scrollHostView != null) {
                        Logger.infoFormat(1, Constants.decodeString(""), ((Class)scrollHost).getName());
                        viewPath = String.format(Locale.US, CollectionUtils.decodeXor(""), viewPath, getOrdinalAmong(view, scrollHostView, childTypes));
                    }
                }
            }

            return viewPath;
        }
    }

    /**
     * Pre-order search that skips hidden views together with their whole subtree; root is tested
     * before its children.
     */
    private static View findFirstMatch(View root, ViewFilter check) {
        if (root != null && root.isShown()) {
            if (check.accept(root)) {
                return root;
            } else {
                if (root instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup)root;

                    for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                        View match = findFirstMatch(viewGroup.getChildAt(i), check);
                        if (match != null) {
                            return match;
                        }
                    }
                }

                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Rasterizes at the given size. It sets the drawable's bounds to fill the bitmap, which stays
     * in effect when the drawable is drawn elsewhere. Sizes below 1, such as the -1 intrinsic size
     * of a drawable without one, log a warning and give null without touching the drawable.
     */
    private static Bitmap renderDrawable(Drawable drawable, int width, int height) {
        if (width >= 1 && height >= 1) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            Logger.warn(2, Constants.decodeString(""));
            return null;
        }
    }

    /**
     * Full path, including scroll and path hosts, counting the touch types as children.
     */
    public static String getDefaultViewPath(View view) {
        return getViewPath(view, true, touchTypes);
    }

    /**
     * Entries may be Class objects, matched with isInstance so subclasses and interfaces count, or
     * strings, compared case-insensitively with the exact runtime class name only. Entries of any
     * other type are ignored.
     */
    private static boolean matchesAny(List<Object> types, View view) {
        int len = types.size();

        for(int i = 0; i < len; ++i) {
            Object type = types.get(i);
            if (type instanceof Class) {
                if (((Class)type).isInstance(view)) {
                    return true;
                }
            } else if (type instanceof String && type.toString().equalsIgnoreCase(view.getClass().getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The first branch compares the view's class name with a fixed name and reads a named field
     * instead. Otherwise it reads a view field through ViewReflection. Only when that read throws
     * NoSuchFieldException does it hand out a placeholder PopupWindow kept per view. A successful
     * read is returned as is, null included, and other exceptions propagate.
     */
    public static Object getPopupFor(View view) throws Exception {
        if (view.getClass().getName().equals("")) {
            return ViewReflection.getNamedField(view);
        } else {
            Object obj = null;

            try {
                obj = ViewReflection.getViewFieldValue(view);
            } catch (NoSuchFieldException e) {
                // Fall back to one cached placeholder popup per view
                Iterator popups = popupWindows.keySet().iterator();

                // Compares referents by identity; a key whose view has been collected returns null
                // and never matches.
                while(popups.hasNext()) {
                    WeakReference<View> reference = (WeakReference)popups.next();
                    if ((View)reference.get() == view) {
                        return popupWindows.get(reference);
                    }
                }

                PopupWindow popupWindow = new PopupWindow();
                WeakReference<View> key = new WeakReference<>(view);
                popupWindows.put(key, popupWindow);
                return popupWindow;
            }

            return obj;
        }
    }

    /**
     * Renders view and its descendants depth-first, one entry per view, adding a fixed string
     * after each entry and extending the prefix by a fixed piece at each level. With log set, each
     * entry goes to logcat as it is built, before its children.
     */
    private static String dumpViewTree(View view, String prefix, boolean log) {
        if (view == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(prefix + describeView(view));
            if (log) {
                Log.d("", builder.toString());
            }

            builder.append(Constants.decodeString(""));

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    builder.append(dumpViewTree(viewGroup.getChildAt(i), prefix + CollectionUtils.decodeXor(""), log));
                }
            }

            return builder.toString();
        }
    }

    /**
     * Maps a rectangle to the rotation reported by Clock, using its screen size. For ROTATION_90
     * with a width of 1080, (100, 200, 300, 400) becomes (680, 100, 880, 300). ROTATION_0 and any
     * unmatched value return the same Rect object. A null rect, or one narrower or shorter than 1,
     * gives null.
     */
    public static Rect transformRect(Rect normalRect) {
        if (normalRect == null) {
            return null;
        } else if (normalRect.width() >= 1 && normalRect.height() >= 1) {
            Dimension dim = Clock.getInstance().getScreenSize(true);
            DisplayInfo currentOrientation = Clock.getInstance().getOrientation();
            if (currentOrientation == DisplayInfo.ROTATION_0) {
                return normalRect;
            } else if (currentOrientation == DisplayInfo.ROTATION_180) {
                return new Rect(dim.getWidth() - normalRect.right, dim.getHeight() - normalRect.bottom, dim.getWidth() - normalRect.left, dim.getHeight() - normalRect.top);
            } else if (currentOrientation == DisplayInfo.ROTATION_90) {
                return new Rect(dim.getWidth() - normalRect.bottom, normalRect.left, dim.getWidth() - normalRect.top, normalRect.right);
            } else {
                return currentOrientation == DisplayInfo.ROTATION_270 ? new Rect(normalRect.top, dim.getHeight() - normalRect.right, normalRect.bottom, dim.getHeight() - normalRect.left) : normalRect;
            }
        } else {
            return null;
        }
    }

    /**
     * Self-first climb for one class, so view itself is returned when it is an instance of clazz.
     */
    static View findAncestorOfType(View root, Class<?> clazz) {
        List<Object> classes = new ArrayList<>(1);
        classes.add(clazz);
        return findAncestorMatching(root, classes);
    }

    /**
     * Each add is guarded separately: when an androidx interface is missing at runtime, resolving
     * its class literal throws NoClassDefFoundError and only that type is skipped.
     */
    private static void addOptionalScrollTypes() {
        try {
            scrollableTypes.add(NestedScrollingChild.class);
        } catch (NoClassDefFoundError e) {
        }

        try {
            scrollableTypes.add(ScrollingView.class);
        } catch (NoClassDefFoundError e) {
        }

    }

    /**
     * Self-first climb returning the first view that is shown, enabled and clickable; unlike
     * findClickableAncestor it ignores types.
     */
    public static View findInteractiveAncestor(View base) {
        if (base == null) {
            return null;
        } else if (base.isShown() && base.isEnabled() && base.isClickable()) {
            return base;
        } else {
            ViewParent parent = base.getParent();
            return parent instanceof View ? findInteractiveAncestor((View)parent) : null;
        }
    }

    /**
     * Returns the UtilityHolder marker instead of null for a missing class, so initTypeGroups can
     * drop it; errors other than ClassNotFoundException are not caught here.
     */
    private static Class<?> loadClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Logger.info(1, CollectionUtils.decodeXor("").concat(name));
            return UtilityHolder.class;
        }
    }

    /**
     * A null or empty list counts as at the top. Otherwise the first item must be visible and its
     * top must not sit above the top padding.
     */
    private static boolean isAtTop(AbsListView view) {
        return view == null || view.getCount() == 0 || view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    static View findFirstChecked(List<View> views) {
        return findFirstMatching(views, checkedCheck);
    }

    /**
     * Identity search over direct children only; -1 when either argument is null or view is not a
     * direct child.
     */
    public static int indexOfChild(ViewGroup parent, View view) {
        if (parent != null && view != null) {
            for(int i = 0; i < parent.getChildCount(); ++i) {
                if (parent.getChildAt(i) == view) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    public static boolean isTouchType(View view) {
        return matchesAny(touchTypes, view);
    }

    /**
     * Tries each tree in list order and returns the first hit; the list itself must not be null.
     */
    private static View findFirstMatching(List<View> views, ViewFilter check) {
        int i = 0;

        for(int len = views.size(); i < len; ++i) {
            View view = findFirstMatch(views.get(i), check);
            if (view != null) {
                return view;
            }
        }

        return null;
    }

    /**
     * Returns the direct child of parent that is child or one of its ancestors, meaning the branch
     * that holds child; null for null input or when child is not under parent.
     */
    public static View findChildContaining(ViewGroup parent, View child) {
        if (parent != null && child != null) {
            for(int i = 0; i < parent.getChildCount(); ++i) {
                View parentChild = parent.getChildAt(i);
                if (isDescendant(child, parentChild)) {
                    return parentChild;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * With transmit set, the dump goes to the current instance's store; log only controls the
     * per-entry logcat output in dumpViewTree.
     */
    static void reportViewTree(View root, boolean transmit, boolean log) {
        String viewTree = dumpViewTree(root, "", log);
        if (transmit) {
            SNAnalytics.getCurrInstanceContext().getStore().appendLog(viewTree);
        }

    }

    /**
     * Same lookup as getPopupFor, but any Throwable from the field read is swallowed and gives
     * null, with no placeholder.
     */
    public static Object getViewHandle(View view) throws Exception {
        if (view.getClass().getName().equals("")) {
            return ViewReflection.getNamedField(view);
        } else {
            Object obj = null;

            try {
                obj = ViewReflection.getViewFieldValue(view);
            } catch (Throwable e) {
            }

            return obj;
        }
    }

    /**
     * True for AlertDialog instances or for two class names compared case-insensitively; a null
     * callback gives false because equalsIgnoreCase is false for null.
     */
    public static boolean isDialogCallback(Window.Callback callback) {
        String callbackClassName = callback != null ? callback.getClass().getName() : null;
        return callback instanceof AlertDialog || CollectionUtils.decodeXor("").equalsIgnoreCase(callbackClassName) || Constants.decodeString("").equalsIgnoreCase(callbackClassName);
    }

    /**
     * getGlobalVisibleRect gives the visible part of the view in root-view coordinates; offsetting
     * by the root's screen location turns that into screen coordinates. Only the visible part is
     * measured, so a clipped view gets bounds smaller than its size, and a null view gets an empty
     * rect.
     */
    public static Rect getScreenBounds(View view) {
        Rect dest = new Rect();
        if (view == null) {
            return dest;
        } else {
            view.getGlobalVisibleRect(dest);
            View rootView = view.getRootView();
            int[] viewLoc = scratchLocation;
            rootView.getLocationOnScreen(viewLoc);
            dest.offset(viewLoc[0], viewLoc[1]);
            return dest;
        }
    }

    private static boolean falseCheckB(View view) {
        return false;
    }

    /**
     * x and y are relative to view; adding its screen-bound origin gives screen coordinates for
     * findViewAtPoint, with the sum narrowed to short.
     */
    public static View findViewAt(short x, short y, View view) {
        Rect bounds = getScreenBounds(view);
        return findViewAtPoint(view, (short)(x + bounds.left), (short)(y + bounds.top));
    }

    private static boolean falseCheckA(View view) {
        return false;
    }

    /**
     * Display rectangle built from Clock's display dimensions and placed for the current rotation
     * by rectFromDimensions.
     */
    public static Rect getDisplayRect() {
        return rectFromDimensions(Clock.getInstance().getDisplayDimensions(true));
    }

    /**
     * A view belongs to a group when it matches the group's loaded classes or passes the group's
     * own matches test.
     */
    public static boolean hasTypeFor(ViewClassGroup group, View view) {
        return matchesAny((List<Object>) typeGroups.get(group), view) || group.matches(view);
    }

    static View findFirstFalseCheckA(List<View> views) {
        return findFirstMatching(views, falseCheckA);
    }

    private static List<Class<?>> listChildClasses(ViewGroup group) {
        List<Class<?>> types = new ArrayList<>();
        if (group != null) {
            for(int i = 0; i < group.getChildCount(); ++i) {
                View child = group.getChildAt(i);
                if (!types.contains(child.getClass())) {
                    types.add(child.getClass());
                }
            }
        }
        return types;
    }

    /**
     * Drops duplicate classes and keeps first-seen order: (A, B, A) gives [A, B].
     */
    public static List<Object> classesOf(Class<?>... classes) {
        List<Object> items = new ArrayList<>(classes.length);
        Class<?>[] candidates = classes;
        int count = classes.length;

        for(int index = 0; index < count; ++index) {
            Class<?> clazz = candidates[index];
            if (!items.contains(clazz)) {
                items.add(clazz);
            }
        }
        return items;
    }

    /**
     * Pre-order walk over the whole subtree, root included, with no visibility check; the contains
     * test keeps a view from being added twice.
     */
    private static <T> void collectMatchingInto(View root, List<Object> types, List<T> collected) {
        if (root != null) {
            if (!collected.contains(root)) {
                if (matchesAny(types, root)) {
                    collected.add((T) root);
                }
            }

            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)root;

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    collectMatchingInto(viewGroup.getChildAt(i), types, collected);
                }

            }
        }
    }

    static View findFirstFalseCheckB(List<View> views) {
        return findFirstMatching(views, falseCheckB);
    }

    /**
     * False when any other view under the same root that matches examClasses has the same id; the
     * view itself is skipped by equals. Views without an id all share one id value, so two views
     * without ids make the result false. A null view gives false.
     */
    public static boolean isIdUnique(View view, List<Object> examClasses) {
        if (view == null) {
            return false;
        } else {
            View rootView = view.getRootView();
            List<View> matches = collectMatching(rootView, examClasses);
            Iterator<View> iterator = matches.iterator();

            while(true) {
                View match;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }

                        match = iterator.next();
                    } while(view.equals(match));
                } while(match == null);

                if (view.getId() == match.getId()) {
                    return false;
                }
            }
        }
    }

    /**
     * Matching uses isInstance, so subclasses of clazz are included, as is root itself.
     */
    public static <T extends View> List<T> findViewsOfType(View root, Class<?> clazz) {
        List<Object> types = new ArrayList<>(1);
        ArrayList<T> items = new ArrayList<>();
        types.add(clazz);
        collectMatchingInto(root, types, items);
        return items;
    }

    /**
     * Climbs to the top and keeps the last match seen, so the result is the outermost matching
     * ancestor, view itself, or current when nothing matches.
     */
    private static View findTopmostAncestor(View view, List<Object> classes, View current) {
        if (view == null) {
            return current;
        } else {
            View newFound = matchesAny(classes, view) ? view : current;
            ViewParent parent = view.getParent();
            return parent instanceof View ? findTopmostAncestor((View)parent, classes, newFound) : newFound;
        }
    }

    /**
     * True when at least one view of clazz under container, container included, is shown and has
     * positive size.
     */
    static boolean hasShownOfType(View container, Class<?> clazz) {
        List<?> children = findViewsOfType(container, clazz);
        if (children != null && !children.isEmpty()) {
            Iterator<?> iterator = children.iterator();

            while(iterator.hasNext()) {
                View child = (View)iterator.next();
                if (child.isShown() && child.getWidth() > 0 && child.getHeight() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * For CHECKABLE views, reads two values by reflection: a method result on an object held in a
     * field, and a boolean field. Returns true when the first is not TRUE or the second is TRUE;
     * any exception gives false.
     */
    private static boolean isCheckedState(View view) {
        if (view != null && hasTypeFor(ViewClassGroup.CHECKABLE, view)) {
            boolean hasMethod;
            boolean checked;
            try {
                hasMethod = Boolean.TRUE.equals(ReflectionUtils.invokeWithInferredTypes(ReflectionUtils.getFieldValueOf(view, CollectionUtils.decodeXor("")), Constants.decodeString(""), 0));
                checked = Boolean.TRUE.equals(ReflectionUtils.getFieldValueOf(view, CollectionUtils.decodeXor("")));
            } catch (Exception e) {
                return false;
            }

            return !hasMethod || checked;
        } else {
            return false;
        }
    }

    /**
     * Same pre-order walk as collectMatchingInto, but matching against class-name strings.
     */
    private static <T> void collectByClassName(View root, List<String> classNames, List<T> collected) {
        if (root != null) {
            if (!collected.contains(root)) {
                if (matchesClassName(classNames, root)) {
                    collected.add((T) root);
                }
            }

            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)root;

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    collectByClassName(viewGroup.getChildAt(i), classNames, collected);
                }

            }
        }
    }

    /**
     * Mirror of isAtTop: the last item must be visible, and the last child's bottom must not pass
     * the bottom padding edge.
     */
    private static boolean isAtBottom(AbsListView view) {
        return view == null || view.getCount() == 0 || view.getLastVisiblePosition() == view.getCount() - 1 && view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight() - view.getPaddingBottom();
    }

    public static boolean isFocusType(View view) {
        return matchesAny(focusTypes, view);
    }

    /**
     * Collects the matches under root, sorts them by screen position through compareByPosition,
     * and returns the 1-based index of the first one that is target or an ancestor of it, or -1.
     * Left edges are compared first: views at (0, 100), (0, 50) and (20, 0) sort as (0, 50), (0,
     * 100), (20, 0).
     */
    private static int getOrdinalAmong(View target, View root, List<Object> types) {
        List<View> sameTypes = collectMatching(root, types);
        Collections.sort(sameTypes, (a, b) -> compareByPosition(a, b));

        for(int i = 0; i < sameTypes.size(); ++i) {
            View view = sameTypes.get(i);
            if (target == view || isDescendant(target, view)) {
                return i + 1;
            }
        }

        return -1;
    }

    /**
     * Reflective lookup; any Throwable, including a result that is not a MenuItem, gives null.
     */
    public static MenuItem getMenuItem(View view) {
        if (view == null) {
            return null;
        } else {
            try {
                return (MenuItem)ViewReflection.invokeViewMethod(view);
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * One-line summary of class, id, hash code, screen bounds, shown, clickable, enabled and
     * animating state, plus the text of a TextView. A null view gives an empty string, and any
     * exception gives null.
     */
    public static String describeView(View view) {
        if (view == null) {
            return "";
        } else {
            try {
                String text = null;
                if (view instanceof TextView) {
                    text = String.format(CollectionUtils.decodeXor(""), ((TextView)view).getText().toString());
                    text = text.replace(Constants.decodeString(""), CollectionUtils.decodeXor(""));
                    text = text.replace(Constants.decodeString(""), CollectionUtils.decodeXor(""));
                }
                return String.format(Locale.US, Constants.decodeString(""), view.getClass().getName(), view.getId(), view.hashCode(), formatRect(getScreenBounds(view)), view.isShown(), view.isClickable(), view.isEnabled(), isAnimating(view), text != null ? CollectionUtils.decodeXor("") + text : "");
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Origin comes from the window location and size from the visible global rect, so a partly
     * clipped view keeps its full origin but reports only its visible width and height.
     */
    private static Rect getWindowRect(View view) {
        Rect dest = new Rect();
        if (view == null) {
            return dest;
        } else {
            view.getGlobalVisibleRect(dest);
            int[] loc = scratchWindowLocation;
            view.getLocationInWindow(loc);
            dest.set(loc[0], loc[1], loc[0] + dest.width(), loc[1] + dest.height());
            return dest;
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Other drawables are rendered at their intrinsic
     * size or, when that is missing, at their current bounds; null when both are empty.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap bitmap = renderDrawable(drawable, width, height);
            if (bitmap == null) {
                Rect bounds = drawable.getBounds();
                width = bounds.right - bounds.left;
                height = bounds.bottom - bounds.top;
                bitmap = renderDrawable(drawable, width, height);
            }

            return bitmap;
        }
    }

    /**
     * Exact class-name match ignoring case; an empty name list gives false.
     */
    private static boolean matchesClassName(List<String> names, View view) {
        Iterator<String> iterator = names.iterator();

        String name;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            name = iterator.next();
        } while(!name.equalsIgnoreCase(view.getClass().getName()));

        return true;
    }

    /**
     * Views in the ANIMATED group report through a reflected boolean field, and a null value or
     * any exception gives false. Other views count as animating while their Animation has started
     * and not ended.
     */
    private static boolean isAnimating(View view) {
        if (view == null) {
            return false;
        } else if (hasTypeFor(ViewClassGroup.ANIMATED, view)) {
            try {
                return (Boolean)ReflectionUtils.getFieldValueOf(view, Constants.decodeString(""));
            } catch (Exception e) {
                return false;
            }
        } else {
            Animation anim = view.getAnimation();
            return anim != null && anim.hasStarted() && !anim.hasEnded();
        }
    }

    public static List<Object> getTouchTypes() {
        return Collections.unmodifiableList(touchTypes);
    }

    /**
     * Orders by left edge, then by top edge, both ascending; equal origins compare as 0 whatever
     * the sizes.
     */
    private static int compareByPosition(View left, View right) {
        Rect leftRect = getScreenBounds(left);
        Rect rightRect = getScreenBounds(right);
        if (leftRect.left == rightRect.left && leftRect.top == rightRect.top) {
            return 0;
        } else if (leftRect.left == rightRect.left) {
            return leftRect.top > rightRect.top ? 1 : -1;
        } else {
            return leftRect.left > rightRect.left ? 1 : -1;
        }
    }

    /**
     * dims[0] is used as the screen size and dims[1] as the full size, so the array needs at least
     * two entries. Under ROTATION_180 the screen area sits against the bottom-right corner: 1080
     * by 1800 inside 1080 by 1920 gives (0, 120, 1080, 1920). ROTATION_90 and ROTATION_270 pick a
     * corner based on Clock.isInsetFlipped; other rotations start at the origin.
     */
    private static Rect rectFromDimensions(Dimension[] dims) {
        Dimension screenSize = dims[0];
        Dimension fullSize = dims[1];
        switch(Clock.getInstance().getOrientation()) {
            case ROTATION_180:
                return new Rect(fullSize.getWidth() - screenSize.getWidth(), fullSize.getHeight() - screenSize.getHeight(), fullSize.getWidth(), fullSize.getHeight());
            case ROTATION_90:
                return Clock.isInsetFlipped() ? new Rect(fullSize.getWidth() - screenSize.getWidth(), fullSize.getHeight() - screenSize.getHeight(), fullSize.getWidth(), fullSize.getHeight()) : new Rect(0, 0, screenSize.getWidth(), screenSize.getHeight());
            case ROTATION_270:
                return Clock.isInsetFlipped() ? new Rect(0, 0, screenSize.getWidth(), screenSize.getHeight()) : new Rect(0, fullSize.getHeight() - screenSize.getHeight(), fullSize.getWidth(), fullSize.getHeight());
            default:
                return new Rect(0, 0, screenSize.getWidth(), screenSize.getHeight());
        }
    }

    /**
     * Self-first climb over scrollableTypes; base must not be null, since a null base reaches
     * getParent.
     */
    public static View findScrollableAncestor(View base) {
        if (matchesAny(scrollableTypes, base)) {
            return base;
        } else {
            ViewParent parent = base.getParent();
            return parent instanceof View ? findScrollableAncestor((View)parent) : null;
        }
    }

    /**
     * Only a LinearLayout is searched, by the platform message id; blank or missing text gives
     * null.
     */
    public static String getDialogMessage(View view) {
        if (view instanceof LinearLayout) {
            TextView msg = (TextView)view.findViewById(android.R.id.message);
            if (msg != null && !StringUtils.isNullOrBlank(msg.getText())) {
                return msg.getText().toString();
            }
        }

        return null;
    }

    private static String formatRect(Rect rect) {
        return String.format(Locale.US, Constants.decodeString(""), rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * isIdUnique limited to views of clazz and its subclasses.
     */
    static boolean isUniqueOfType(View view, Class<?> clazz) {
        return isIdUnique(view, classesOf(clazz));
    }

    /**
     * Point version of transformRect. Under ROTATION_90 with width 1080, (100, 200) becomes (880,
     * 100); under ROTATION_180 with 1080 by 1920, (100, 200) becomes (980, 1720). ROTATION_0 and
     * unmatched values return the same Point object.
     */
    static Point rotatePoint(Point point) {
        Point newPoint = point;
        Dimension dim = Clock.getInstance().getScreenSize(true);
        DisplayInfo currentOrientation = Clock.getInstance().getOrientation();
        if (currentOrientation != DisplayInfo.ROTATION_0) {
            if (currentOrientation == DisplayInfo.ROTATION_180) {
                newPoint = new Point(dim.getWidth() - point.x, dim.getHeight() - point.y);
            } else if (currentOrientation == DisplayInfo.ROTATION_90) {
                newPoint = new Point(dim.getWidth() - point.y, point.x);
            } else if (currentOrientation == DisplayInfo.ROTATION_270) {
                newPoint = new Point(point.y, dim.getHeight() - point.x);
            }
        }

        return newPoint;
    }

    /**
     * Both edges are inclusive, so a point on the right or bottom edge counts as inside; empty or
     * inverted rects contain nothing.
     */
    public static boolean containsPoint(Rect rect, int x, int y) {
        return rect.left < rect.right && rect.top < rect.bottom && rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom;
    }

    /**
     * True when the list can move in either direction; a list whose items all fit, with none cut
     * by padding, gives false.
     */
    static boolean isScrollable(AbsListView view) {
        return !isAtTop(view) || !isAtBottom(view);
    }

    /**
     * When the config flag is not set, finds the deepest enabled clickable view at the point and
     * then the deepest shown view of any kind inside it. When the flag is set, or no clickable
     * view is found, it returns the deepest shown view at the point under rootView.
     */
    private static View findViewAtPoint(View rootView, int x, int y) {
        View clickable;
        if (!NetworkConfig.getInstance().isFlagged()) {
            clickable = findClickableAt(rootView, x, y, false);
            if (clickable != null) {
                return findClickableAt(clickable, x, y, true);
            }
        }

        return findClickableAt(rootView, x, y, true);
    }

    /**
     * Outermost scrollable container of base, base included; null when none.
     */
    public static View findTopmostScrollable(View base) {
        return findTopmostAncestor(base, scrollableTypes, null);
    }
}
