// Stand-in for the SearchView library com.lapism.searchview (not served by the registry). Written from this
// project's callers: ParamsSearchView, ParamsSearchBinder, SearchViewStyler,
// FilterValueFragment, FilterValueListFragment, ParameterReferenceListModalFragment, ParamInputSearchListFragment.
package searchview;

/**
 * Attributes a SearchView reads from its layout XML. The text size is the framework's
 * android:textSize, so layouts need no attribute declared by the app.
 */
public final class SearchViewStyleable {

    public static final int[] SearchView = {android.R.attr.textSize};
    public static final int SearchView_textSize = 0;

    private SearchViewStyleable() {
    }
}
