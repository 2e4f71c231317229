/*
 * Wraps the SGV mock list screen. bind() casts the LinearLayout root and finds the toolbar, its
 * title text and the recycler by id. It groups the toolbar pair in ToolbarViews, so callers reach
 * them as toolbarInclude.toolbar and toolbarInclude.titleText. inflate() inflates
 * sgv_mock_list_screen detached, adds it to the parent only when attachToParent is true, then
 * binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;

/**
 * The SGV mock list screen (layout sgv_mock_list_screen): a toolbar with its title text and the
 * list of mocks.
 */
public final class SgvMockListBinding implements ViewBinding {
    /** The screen's toolbar and its title text. */
    public static final class ToolbarViews {
        @NonNull
        public final Toolbar toolbar;
        @NonNull
        public final TextView titleText;

        /**
         * The constructor has no access modifier, so ToolbarViews instances are built only inside
         * this package, here by bind().
         */
        ToolbarViews(@NonNull Toolbar toolbar, @NonNull TextView titleText) {
            this.toolbar = toolbar;
            this.titleText = titleText;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarViews toolbarInclude;
    @NonNull
    public final RecyclerView recyclerView;

    private SgvMockListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarViews toolbarInclude,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SgvMockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still using the parent's layout
        // params.
        View root = inflater.inflate(R.layout.sgv_mock_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgvMockListBinding bind(@NonNull View rootView) {
        // Each lookup is cast to its view type; a view of another type under that id throws a
        // ClassCastException.
        return new SgvMockListBinding((LinearLayout) rootView,
                new ToolbarViews((Toolbar) rootView.findViewById(R.id.sgv_mock_toolbar),
                        (TextView) rootView.findViewById(R.id.sgv_mock_toolbar_title)),
                (RecyclerView) rootView.findViewById(R.id.sgv_mock_recycler));
    }
}
