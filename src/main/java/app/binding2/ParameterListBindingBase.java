/*
 * Abstract base for the ranking modal's binding. It holds the banner, the root layout, the list of
 * choices and the included header panel, and it leaves the two bindable setters to a subclass.
 * inflate and bind both resolve through the same layout id, and the instance they return is
 * whichever binding class the binder maps to that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Abstract base of the ranking modal (fragment_parameter_ranking_modal, ParameterListBinding): banner,
 * the header panel (toolbarBinding, also named toolbar) and the list of choices, themed from a LiveData
 * (setData, also named setThemeData).
 */
public abstract class ParameterListBindingBase extends ViewDataBinding {

    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final InfoPanelBinding toolbarBinding;
    /**
     * Assigned the same reference as toolbarBinding in the constructor, so either name reaches the
     * same included binding.
     */
    @NonNull
    public final InfoPanelBinding toolbar;

    /**
     * The theme is held as LiveData; nothing in this class reads it, and only the subclass's
     * setData is left to assign it.
     */
    @Bindable
    protected LiveData<ThemeColors> mData;
    @Bindable
    protected Input mInput;

    protected ParameterListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                       BannerMessageView banner, LinearLayout rootLayout, RecyclerView recyclerView,
                                       InfoPanelBinding toolbarBinding) {
        // _localFieldCount is the number of observable fields that ViewDataBinding tracks for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbarBinding;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    /** Same as setData. */
    public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
        // Delegates to setData, so whatever setData does applies under both names.
        setData(themeData);
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return mInput;
    }

    @NonNull
    public static ParameterListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the return type is inferred from the generic
        // inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_parameter_ranking_modal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParameterListBindingBase bind(@NonNull View view) {
        // Attaches to a view that is already inflated; the layout id tells the binder which
        // binding class to create for it.
        return (ParameterListBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, ResourceIds.fragment_parameter_ranking_modal);
    }
}
