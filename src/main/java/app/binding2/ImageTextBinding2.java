/*
 * Holds the views of the image-and-text layout: a root view reference, an icon image and a label
 * text. It also holds one bindable LiveData of theme colours, which subclasses receive through
 * setData. The static inflate methods inflate LayoutIds.imageText and return the binding cast to
 * this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.LayoutIds;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> data;

    public final View rootView;


    public final ImageView icon;


    public final TextView labelText;


    protected ImageTextBinding2(Object bindingComponent, View view, int localFieldCount,
            View rootView, ImageView icon, TextView labelText) {
        // The base class first records the binding's root view and local field count, then the
        // three view references are kept.
        super(bindingComponent, view, localFieldCount);
        this.rootView = rootView;
        this.icon = icon;
        this.labelText = labelText;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast succeeds only when the imageText layout is bound to a subclass of this type.
        return (ImageTextBinding2) ViewDataBinding.<ImageTextBinding2>inflateInternal(inflater, LayoutIds.imageText, root, attachToRoot, bindingComponent);
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

}
