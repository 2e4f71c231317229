/*
 * Abstract holder exposing two LinearLayouts named top and bottom, an ImageView, a RecyclerView
 * and a title TextView as public final fields. It declares no variables, so subclasses only map
 * the views and pass them to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout topLayout;

    /**
     * bottomLayout comes before topLayout here, so a subclass passing them in field order would
     * swap the two.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , LinearLayout topLayout
        , ImageView iconImage
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
