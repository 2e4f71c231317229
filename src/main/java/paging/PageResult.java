package paging;

/**
 * Paging state after a list template load: whether another page follows and the token that asks
 * for it.
 */
public final class PageResult {
  /** No further page (a fresh first load or the last page). */
  public static final PageResult LAST = new PageResult(false, null);
  /** Before any page has arrived (a list view model's initial paging state). */
  public static final PageResult NOT_LOADED = new PageResult(false, null);

  private final boolean hasMore;
  private final String nextPageToken;

  public PageResult(boolean hasMore, String nextPageToken) {
    this.hasMore = hasMore;
    this.nextPageToken = nextPageToken;
  }

  public boolean hasMore() {
    return hasMore;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  /** Whether a page has arrived (any result but NOT_LOADED). */
  public boolean isLoaded() {
    return this != NOT_LOADED;
  }
}
