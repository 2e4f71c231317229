/*
 * Abstract base for a binding made of a ComposeView and an included simple-toolbar binding. It
 * exposes both as public fields and holds a bindable theme-colors LiveData for subclasses to set.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColorsLiveData;

public abstract class ComposeBaseBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;
    @Bindable
    protected ThemeColorsLiveData viewModel;

    /**
     * i is the observable-slot count forwarded to ViewDataBinding; both child references are
     * stored as given.
     */
    protected ComposeBaseBinding(@Nullable Object obj, @NonNull View view, int i, ComposeView composeView, ToolbarSimpleBinding toolbarSimpleBinding) {
        super(obj, view, i);
        this.composeView = composeView;
        this.toolbarBinding = toolbarSimpleBinding;
    }
}
