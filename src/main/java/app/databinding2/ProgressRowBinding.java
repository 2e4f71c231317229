package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.snackbar2.IdRes;
import app.snackbar2.LayoutRes;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A view binding class for a progress row.
 */
public final class ProgressRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    private ProgressRowBinding(@NonNull final ConstraintLayout rootView, @NonNull final ProgressBar progressBar, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a new instance of the {@link ProgressRowBinding} class using the provided {@link LayoutInflater}.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     *
     * @return A new instance of {@link ProgressRowBinding}.
     */
    @NonNull
    public static ProgressRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * @param inflater The LayoutInflater to use when inflating the layout.
     * @param rootGroup The ViewGroup that will serve as the root for the inflated layout. If attachToParent is true, this ViewGroup will also be the parent for the inflated view.
     * @param attachToParent Whether the inflated layout should be attached to the rootGroup. If true, the inflated layout will be added as a child to rootGroup. If false, the inflated layout will not be attached to rootGroup.
     *
     * @return An instance of the binding class.
     */
    @NonNull
    public static ProgressRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup rootGroup, final boolean attachToParent) {
        // Inflated detached so that parent layout params apply; rootGroup must be non-null when
        // attachToParent is true.
        final View rootView = inflater.inflate(LayoutRes.progressRow, rootGroup, false);
        if (attachToParent) {
            rootGroup.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided view to create a {@link ProgressRowBinding} instance.
     *
     * @param rootView The view representing the layout of the {@link ProgressRowBinding}.
     *
     * @return A {@link ProgressRowBinding} instance linked to the provided view.
     */
    @NonNull
    public static ProgressRowBinding bind(@NonNull final View rootView) {
        // Tracks the ID being looked up so that the thrown exception names the first missing view.
        int id;
        missingId: {
            id = IdRes.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.rowTitleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.rowSubtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The content layout is the root view itself, so no lookup is needed and no null check
            // can fail.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            return new ProgressRowBinding((ConstraintLayout) rootView, progressBar, titleText, subtitleText, contentLayout);
        }
        // Only reached via a break, after a required child view was not found under the root.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
