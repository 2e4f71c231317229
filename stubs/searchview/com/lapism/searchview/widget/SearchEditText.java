// Stand-in for the SearchView library com.lapism.searchview (not served by the registry). Written from this
// project's callers: ParamsSearchView, ParamsSearchBinder, SearchViewStyler,
// FilterValueFragment, FilterValueListFragment, ParameterReferenceListModalFragment, ParamInputSearchListFragment.
package com.lapism.searchview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/** The text field of a SearchView: a single-line EditText that knows the SearchView holding it. */
public class SearchEditText extends EditText {

    private SearchView searchLayout;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setSearchLayout(SearchView searchLayout) {
        this.searchLayout = searchLayout;
    }

    /** The SearchView this field belongs to (null while the field is used on its own). */
    public SearchView getSearchLayout() {
        return searchLayout;
    }

    /** Colours the text cursor: a 2dp wide bar of the given colour (Android 10 and later; ignored before). */
    public void setCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics())), 0);
            setTextCursorDrawable(cursor);
        }
    }
}
