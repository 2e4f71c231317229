/*
 * Declares the typed handle for a labeled text-input layout. It holds the input field, input
 * layout, divider, progress bar and label, plus one bound variable: a LiveData of theme colors. A
 * concrete subclass passes the views to the constructor and implements setViewState.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetec.sdk.mam.ui.views.TextInputEditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

public abstract class TextInputBinding extends ViewDataBinding {
    // bind arguments
    @Nullable
    @Bindable
    protected LiveData<ThemeColors> viewState;

    // views
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView label;

    /**
     * Takes LiveData, so a subclass can react to later theme changes, and null is allowed.
     */
    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);


    /**
     * Views are stored in the order received, after the base class is set up with localFieldCount.
     */
    protected TextInputBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull TextInputEditText input
        , @NonNull TextInputLayout inputLayout
        , @NonNull View divider
        , @NonNull ProgressBar progress
        , @NonNull TextView label
    ) {
        super(_bindingComponent, _root, localFieldCount);

        // bindings
        this.input = input;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.progress = progress;
        this.label = label;


    }



}
