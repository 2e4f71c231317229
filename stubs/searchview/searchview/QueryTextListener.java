// Stand-in for the SearchView library com.lapism.searchview (not served by the registry). Written from this
// project's callers: ParamsSearchView, ParamsSearchBinder, SearchViewStyler,
// FilterValueFragment, FilterValueListFragment, ParameterReferenceListModalFragment, ParamInputSearchListFragment.
package searchview;

/** Told of every change of a SearchView's text, and of a submit (keyboard action or a set query with submit). */
public interface QueryTextListener {

    /** Returns true when the listener handled the submit. */
    boolean onQueryTextSubmit(CharSequence query);

    void onQueryTextChange(CharSequence newText);
}
