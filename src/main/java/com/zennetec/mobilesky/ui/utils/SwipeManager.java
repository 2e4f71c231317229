/*
 * Tracks which SwipeLayout rows are open so that opening one closes the rest.
 * SwipeListenerAdapter, attached to each layout, feeds the shared openLayouts set. A start-open
 * adds the layout, a start-close removes it, and a full open closes every other tracked layout and
 * then leaves only the opened one in the set. SwipeBottomViewSizer adds a step after a full open:
 * it sizes the revealed action view when that view has not yet been laid out.
 */
package com.zennetec.mobilesky.ui.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

import app.resources2.ResourceIdTable;

public class SwipeManager {

    public static class SwipeListenerAdapter implements SwipeLayout.SwipeListener {

        private final SwipeManager manager;

        public SwipeListenerAdapter(SwipeManager manager) {
            this.manager = manager;
        }

        @Override
        public void onClose(SwipeLayout layout) {

        }

        @Override
        public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {

        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            manager.addLayout(layout);
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
            manager.removeLayout(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            // On full open all other tracked layouts are closed, then the set is reduced to this
            // layout, so the next open also closes this one.
            manager.closeOthers(layout);
            manager.clearLayouts();
            manager.addLayout(layout);
        }

        @Override
        public void onUpdate(SwipeLayout layout, int x, int y) {

        }
    }

    public static class SwipeBottomViewSizer extends SwipeListenerAdapter {

        /**
         * Ids looked up inside the current bottom view: leftViewId is used for a left drag edge
         * and rightViewId for any other edge.
         */
        private final int leftViewId;
        private final int rightViewId;

        public SwipeBottomViewSizer(SwipeManager manager, int leftViewId, int rightViewId) {
            super(manager);
            this.leftViewId = leftViewId;
            this.rightViewId = rightViewId;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            super.onOpen(layout);

            View currentBottomView = layout.getCurrentBottomView();
            int width = currentBottomView.getWidth();

            View bottomViewChild = layout.getDragEdge() == SwipeLayout.DragEdge.Left
                    ? currentBottomView.findViewById(leftViewId)
                    : currentBottomView.findViewById(rightViewId);

            if (bottomViewChild != null) {
                // A zero width means the child has not been measured yet. It gets the full bottom
                // view width and a height from the swipe action dimension; for example, a bottom
                // view 300 px wide makes the child 300 px wide.
                if (bottomViewChild.getWidth() == 0) {
                    int height = bottomViewChild.getResources().getDimensionPixelSize(ResourceIdTable.swipeActionHeight);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                    bottomViewChild.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Holds the layouts currently open; closeOthers compares its entries with the opened layout by
     * reference.
     */
    private final Set<SwipeLayout> openLayouts = new HashSet<>();

    private void addLayout(SwipeLayout layout) {
        openLayouts.add(layout);
    }

    private void clearLayouts() {
        openLayouts.clear();
    }

    private void closeOthers(SwipeLayout layout) {
        // close other open swiped items
        for (SwipeLayout openLayout : openLayouts) {
            if (openLayout != layout) {
                openLayout.close();
            }
        }
    }

    private void removeLayout(SwipeLayout layout) {
        openLayouts.remove(layout);
    }
}
