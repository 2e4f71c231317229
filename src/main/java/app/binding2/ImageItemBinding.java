package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Base binding of a layout that is a single image view (ImageBinding3 fills it in). */
public abstract class ImageItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    protected ImageItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
