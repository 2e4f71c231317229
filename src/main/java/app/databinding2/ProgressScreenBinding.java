package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.snackbar2.IdRes;
import app.snackbar2.LayoutRes;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A view binding class for a progress screen layout.
 */
public final class ProgressScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressView progressView;

    private ProgressScreenBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout contentLayout, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final ProgressView progressView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressView = progressView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a new instance of the {@link ProgressScreenBinding} class using the provided {@link LayoutInflater}.
     *
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     *
     * @return A new instance of {@link ProgressScreenBinding}.
     */
    @NonNull
    public static ProgressScreenBinding inflate(@NonNull final LayoutInflater layoutInflater) {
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
    public static ProgressScreenBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup rootGroup, final boolean attachToParent) {
        // Always inflates without attaching so the layout parameters come from rootGroup;
        // attachment is done separately below.
        final View rootView = inflater.inflate(LayoutRes.progressScreen, rootGroup, false);
        // rootGroup must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            rootGroup.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided view to create a {@link ProgressScreenBinding} instance.
     *
     * @param rootView The view representing the layout of the {@link ProgressScreenBinding}.
     *
     * @return A {@link ProgressScreenBinding} instance linked to the provided view.
     */
    @NonNull
    public static ProgressScreenBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress, so the error message names the first view that
        // was missing.
        int id;
        missingId: {
            // The root itself doubles as the content layout, so it must be a ConstraintLayout or
            // this cast throws a ClassCastException.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = IdRes.screenTitleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.screenSubtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdRes.progressView;
            final ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // Reached only when all three child views were found; each failed lookup breaks out to
            // the error path below.
            return new ProgressScreenBinding((ConstraintLayout) rootView, contentLayout, titleText, subtitleText, progressView);
        }
        // Resolves the numeric ID to its resource name for a readable message; getResourceName
        // throws if the ID is unknown.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
