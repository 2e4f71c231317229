// Stand-in for the SearchView library com.lapism.searchview (not served by the registry). Written from this
// project's callers: ParamsSearchView, ParamsSearchBinder, SearchViewStyler,
// FilterValueFragment, FilterValueListFragment, ParameterReferenceListModalFragment, ParamInputSearchListFragment.
package searchview;

/** Told when a SearchView opens (search mode starts) and when it closes. */
public interface OpenCloseListener {

    void onOpen();

    void onClose();
}
