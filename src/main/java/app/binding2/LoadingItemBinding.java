/*
 * Declares the typed handle for a loading-row layout with a title, subtitle, progress bar and
 * content container, and provides a way to inflate it. inflate uses the default binding component
 * and delegates to inflateWithComponent. That method inflates the loading item layout without a
 * parent and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ResourceIds;

public abstract class LoadingItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView subtitle;

    
    
    /**
     * Views are stored in the order received. This binding declares no variables, so it has no
     * setters.
     */
    protected LoadingItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull ConstraintLayout root
        , @NonNull TextView title
        , @NonNull ProgressBar progress
        , @NonNull ConstraintLayout content
        , @NonNull TextView subtitle
    ) {
        super(_bindingComponent, _root, localFieldCount);

        // bindings
        this.root = root;
        this.title = title;
        this.progress = progress;
        this.content = content;
        this.subtitle = subtitle;


    }


   
    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }
   
    @NonNull
    @Deprecated
    public static LoadingItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
         // A null parent with attachToParent false means the returned root is detached, so the
         // caller must add it to a view hierarchy.
         return (LoadingItemBinding) inflateInternal(inflater, ResourceIds.loadingItem, null, false, _bindingComponent);
    }




}
