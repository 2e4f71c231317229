package com.zennetec.sdk.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import timber.log.Timber;

/**
 * An implementation of the {@link RecyclerView.OnScrollListener} that checks if a {@link RecyclerView} needs to load
 * more items based on the position of the last visible child view, and if so notifies the given {@link OnLoadMoreListener}
 * for work to be done to provide more data to that {@link RecyclerView}.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Which branch is taken in the position lookups below depends on the runtime type. The
     * constructors only accept LinearLayoutManager, which GridLayoutManager extends.
     */
    RecyclerView.LayoutManager layoutManager;
    OnLoadMoreListener loadMoreListener;
    ScrollDirectionListener directionListener;
    PageListener pageListener;

    /**
     * Loading is requested when the last visible position plus this value is greater than the item
     * count. With 20 items, position 16 triggers a load (16 + 5 > 20) and position 15 does not.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * This starts true, so the first count increase is taken as the initial load finishing rather
     * than starting a new page request.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;
    /**
     * This holds the last visible position from the previous check and is used only to detect
     * scroll direction.
     */
    private int previousScrollPosition = 0;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager,
            OnLoadMoreListener loadMoreListener) {
        this.layoutManager = linearLayoutManager;
        this.loadMoreListener = loadMoreListener;
    }

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager,
            OnLoadMoreListener loadMoreListener, ScrollDirectionListener directionListener) {
        this.layoutManager = linearLayoutManager;
        this.loadMoreListener = loadMoreListener;
        this.directionListener = directionListener;
    }

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager,
            OnLoadMoreListener loadMoreListener, PageListener pageListener) {
        this.layoutManager = linearLayoutManager;
        this.loadMoreListener = loadMoreListener;
        this.pageListener = pageListener;
    }

    /**
     * The adapter's data changed (after resetState): checks at once whether more items are
     * needed, so a first page too short to scroll still asks for the next one.
     */
    public void onDataChanged() {
        checkLoadMore();
    }

    /**
     * This returns 0 for an empty array and otherwise the largest entry.
     */
    private int findMaxPosition(int[] lastPositions) {
        int max = 0;
        for (int i = 0; i < lastPositions.length; i++) {
            if (i == 0) {
                max = lastPositions[i];
            } else if (lastPositions[i] > max) {
                max = lastPositions[i];
            }
        }
        return max;
    }

    private int findMinPosition(int[] firstPositions) {
        // For an empty array this stays at Integer.MAX_VALUE, which isAtFirstItem then treats as
        // not at the top.
        int min = Integer.MAX_VALUE;
        for (int first : firstPositions) {
            if (first < min) {
                min = first;
            }
        }
        return min;
    }

    private void notifyDirectionChange(int firstVisibleItem, int lastVisibleItem) {
        if (directionListener != null) {
            // Equal positions call neither callback. The stored position is still updated below.
            if (lastVisibleItem < previousScrollPosition) {
                directionListener.onScrolledUp(firstVisibleItem, lastVisibleItem);
            } else if (previousScrollPosition < lastVisibleItem) {
                directionListener.onScrolledDown(firstVisibleItem, lastVisibleItem);
            }
        }
        previousScrollPosition = lastVisibleItem;
    }

    /**
     * Determine if the first visible item is currently the first item in the list
     *
     * @return True if the first visible item is the first item in the list
     */
    public boolean isAtFirstItem() {
        // MAX_VALUE is kept when the manager is none of the known types, so the method returns
        // false.
        int firstPosition = Integer.MAX_VALUE;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            // nothing better than min
            firstPosition = findMinPosition(firstPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            firstPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return firstPosition == 0;
    }

    public void checkLoadMore() {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        int firstVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager)
                    .findFirstCompletelyVisibleItemPositions(null);

            // get maximum element within the list
            firstVisibleItemPosition = findMaxPosition(lastPositions);

            lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastPositions);

        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) layoutManager)
                    .findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();

        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                    .findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
        }

        // A shrinking count, for example after a refresh, resets paging to the starting page. An
        // empty list also re-arms loading so the next non-empty result is taken as a load
        // finishing.
        if (totalItemCount < previousTotalItemCount) {
            if (pageListener != null) {
                pageListener.onPageRemoved(totalItemCount, currentPage);
            }
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Any growth in the count ends the pending load. Until that happens, no further onLoadMore
        // calls are made.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            if (pageListener != null) {
                pageListener.onPageChanged(totalItemCount, currentPage);
            }
        }

        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // The page is incremented even when there is no listener, and loading stays true until
            // the count grows.
            currentPage++;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(currentPage, totalItemCount);
            }
            loading = true;
        }

        notifyDirectionChange(firstVisibleItemPosition, lastVisibleItemPosition);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Checks run only when scrolling stops, not on every scroll frame.
            checkLoadMore();
        }
    }

    /**
     * Reset cached state so another pagination cycle can be started from scratch.
     */
    public void resetState() {
        // previousScrollPosition is not reset here, so direction detection continues from the last
        // position.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;

        Timber.d("State reset");
    }

    public interface OnLoadMoreListener {

        /**
         * Called when we determine that the given {@link RecyclerView} needs to load more items
         *
         * @param currentPage        The page to load (will be 1 on the first load
         *                           attempt with a startingPageIndex of 0)
         * @param totalItemCount     The total number of items to display in the {@link RecyclerView}
         */
        void onLoadMore(int currentPage, int totalItemCount);
    }

    /**
     * Callback for page bookkeeping: a page arrived (the item count grew) or pages were dropped
     * (the count shrank, paging restarts from the starting page).
     */
    public interface PageListener {

        /**
         * @param totalItemCount the item count with the new page
         * @param page           the page that arrived
         */
        void onPageChanged(int totalItemCount, int page);

        /**
         * @param totalItemCount the smaller item count
         * @param page           the page reached before the drop
         */
        void onPageRemoved(int totalItemCount, int page);
    }

    /**
     * Callback interface for those who are interested in receiving notifications when the {@link RecyclerView} has been
     * scrolled up or down
     */
    public interface ScrollDirectionListener {

        /**
         * Called when the {@link RecyclerView} has been scrolled up (i.e. bottom -> top). This call also provides the
         * RecyclerView's first and last visible item positions.
         *
         * @param firstVisibleItem The first currently visible item's position
         * @param lastVisibleItem  The last currently visible item's position
         */
        void onScrolledUp(int firstVisibleItem, int lastVisibleItem);

        /**
         * Called when the {@link RecyclerView} has been scrolled down (i.e. top -> bottom). This call also provides the
         * RecyclerView's first and last visible item positions.
         *
         * @param firstVisibleItem The first currently visible item's position
         * @param lastVisibleItem  The last currently visible item's position
         */
        void onScrolledDown(int firstVisibleItem, int lastVisibleItem);
    }
}
