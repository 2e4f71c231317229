// Stand-in for the SearchView library com.lapism.searchview (not served by the registry). Written from this
// project's callers: ParamsSearchView, ParamsSearchBinder, SearchViewStyler,
// FilterValueFragment, FilterValueListFragment, ParameterReferenceListModalFragment, ParamInputSearchListFragment.
package searchview;

/**
 * Ids of the child views a SearchView builds in code. Values lie outside the ranges aapt
 * (0x7f......) and View.generateViewId() (below 0x00ffffff) hand out, so they clash with neither.
 */
public final class SearchViewIds {

    public static final int search_card = 0x0e5e0001;
    public static final int search_linearlayout = 0x0e5e0002;
    public static final int search_logo = 0x0e5e0003;
    public static final int search_text = 0x0e5e0004;
    public static final int search_clear = 0x0e5e0005;

    private SearchViewIds() {
    }
}
