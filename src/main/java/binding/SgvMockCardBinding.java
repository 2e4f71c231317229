/*
 * Wraps the SGV mock card row. inflate() inflates sgv_mock_card_item without attaching it, adds it
 * to the parent only when attachToParent is true, and calls bind(). bind() casts the root, and the
 * container found by id, to FrameLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;

/**
 * Card row of the SGV mock list (layout sgv_mock_card_item): a card frame whose container
 * receives the mock's SGV root view.
 */
public final class SgvMockCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private SgvMockCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SgvMockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sgv_mock_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgvMockCardBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws a ClassCastException; the container
        // is cast the same way after its id lookup.
        return new SgvMockCardBinding((FrameLayout) rootView,
                (FrameLayout) rootView.findViewById(R.id.sgv_mock_card_container));
    }
}
