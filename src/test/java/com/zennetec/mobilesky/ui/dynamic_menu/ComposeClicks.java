/*
 * Drives Jetpack Compose content from Robolectric tests by calling semantics actions directly.
 * Each entry point finds a shown view that implements RootForTest and walks that root's unmerged
 * semantics tree. It picks a node by exact text, by content description, by a point on screen or
 * by being the first clickable one, and then invokes the node's OnClick action. Text and
 * description matches climb to the nearest ancestor with OnClick, because the matched node itself
 * often has none. Every search is depth-first and returns the first match in child order. A click
 * returns false when no root, node or action is found; otherwise it returns the action's own
 * result.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** A user's tap on what a Compose screen shows: the clickable node that holds a text. */
public final class ComposeClicks {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private ComposeClicks() {
    }

    /** Clicks the clickable node around the text on the screen's Compose content; whether there was one. */
    public static boolean click(Activity screen, String text) {
        // The decor view spans the whole window, so find can reach the first shown Compose root
        // anywhere in the activity's hierarchy.
        return click(screen.getWindow().getDecorView(), text);
    }

    /** The same on the Compose content under a view (a screen shown over another). */
    public static boolean click(View view, String text) {
        RootForTest root = find(view);
        // The unmerged tree keeps a Text inside a clickable composable as its own node, so the
        // text can be matched before climbing to the clickable.
        SemanticsNode node = root == null ? null : withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        // Climbs parents until one carries OnClick. If no ancestor up to the root has it, node
        // ends as null and the method reports false.
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        if (node == null) {
            return false;
        }
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // The action lambda can be null; invoke returns whether the click was handled.
        return onClick.getAction() != null && onClick.getAction().invoke();
    }

    /** Clicks the innermost clickable node of the screen's Compose content under a view it shows (an AndroidView's text). */
    public static boolean clickAt(Activity screen, View view) {
        android.view.ViewParent host = view.getParent();
        // Prefers the Compose root that actually hosts the view, as with an AndroidView child, by
        // walking view parents rather than searching from the window down.
        while (host != null && !(host instanceof RootForTest)) {
            host = host.getParent();
        }
        // Falls back to the first shown root under the window only when no ancestor is a
        // RootForTest.
        RootForTest root = host != null ? (RootForTest) host : find(screen.getWindow().getDecorView());
        int[] at = new int[2];
        // Hit-tests at the view's centre in window coordinates, the same space as
        // getBoundsInWindow. For example, a view at (100, 40) sized 200×48 is tested at (200.0,
        // 64.0).
        view.getLocationInWindow(at);
        SemanticsNode node = root == null ? null : clickableAt(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        if (node == null) {
            return false;
        }
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        return onClick.getAction() != null && onClick.getAction().invoke();
    }

    /** Clicks the first clickable node of the Compose content that a view hosts (a button with an icon only); whether there was one. */
    public static boolean clickIn(View host) {
        RootForTest root = find(host);
        // firstClickable checks the root itself first and then searches children depth-first, so
        // an outer clickable beats any clickable inside it.
        SemanticsNode node = root == null ? null : firstClickable(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (node == null) {
            return false;
        }
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        return onClick.getAction() != null && onClick.getAction().invoke();
    }

    /** Clicks the clickable node around the first content description on any Compose content under view (an icon button); whether there was one. */
    public static boolean clickDescribed(View view, String description) {
        // Unlike click, this tries every shown Compose root under the view. A root with no
        // matching clickable node falls through to the search of its child views.
        if (view instanceof RootForTest && view.isShown()) {
            SemanticsNode node = described(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node = node.getParent();
            }
            if (node != null) {
                AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                return onClick.getAction() != null && onClick.getAction().invoke();
            }
        }
        // A Compose host view is itself a ViewGroup, so interop views inside it are searched as
        // well.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickDescribed(((ViewGroup) view).getChildAt(i), description)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the Compose content that a view hosts shows a node with the content description (an icon button). */
    public static boolean describes(View host, String description) {
        RootForTest root = find(host);
        return root != null && described(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), description) != null;
    }

    private static SemanticsNode described(SemanticsNode node, String description) {
        // The content description is a list of strings, and List.contains compares with equals. A
        // node matches when any one entry equals the description exactly.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode firstClickable(SemanticsNode node) {
        // Pre-order: a clickable parent is returned before any of its clickable children.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = firstClickable(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the screen's Compose content shows the text. */
    public static boolean shows(Activity screen, String text) {
        RootForTest root = find(screen.getWindow().getDecorView());
        return root != null && withText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text) != null;
    }

    private static SemanticsNode clickableAt(SemanticsNode node, float x, float y) {
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        // Bounds are half-open, so a point on the right or bottom edge counts as outside. A miss
        // prunes the whole subtree, so a child that lies beyond its parent's bounds is never
        // reached.
        if (x < bounds.getLeft() || x >= bounds.getRight() || y < bounds.getTop() || y >= bounds.getBottom()) {
            return null;
        }
        // Children are tried first, so the innermost clickable node containing the point wins. A
        // node is returned itself only if no child matched and it has OnClick.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableAt(child, x, y);
            if (found != null) {
                return found;
            }
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? node : null;
    }

    private static RootForTest find(View view) {
        // isShown requires the view and all its ancestors to be attached and visible, so a hidden
        // composition is skipped and the search moves on to later siblings.
        if (view instanceof RootForTest && view.isShown()) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        // A node can hold several texts. Each is compared with equals, so a search for "Mon" does
        // not match "Monday".
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> texts = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
            for (AnnotatedString shown : texts) {
                if (text.equals(shown.getText())) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
