/*
 * Abstract data-binding base for a list screen: a subclass passes in the progress view, recycler,
 * container frame and empty-text view once through the constructor, and they stay fixed as public
 * final fields. Two bindable variables, theme colours as LiveData and a document view model, are
 * protected fields the subclass can read, and it implements both setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentViewModel;
import app.model.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding base for the redirection list layout (fragment_redirection_list): a recycler, its
 * progress view and empty message, driven by a document view model and the theme colors.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView emptyText;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    @Bindable
    protected DocumentViewModel mViewModel;

    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressView progressView, RecyclerView recyclerView, FrameLayout container,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.emptyText = emptyText;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    public abstract void setViewModel(@Nullable DocumentViewModel viewModel);
}
