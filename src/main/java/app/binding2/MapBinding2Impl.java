/*
 * Connects the custom map screen's views to its view model and to a LiveData of theme colours. The
 * setters register the view model's six LiveData values and the theme as observed local fields.
 * Any change to one of them sets the single dirty bit and requests a rebind, and executeBindings
 * then rereads every current value and rewrites all bound views at once. The included toolbar
 * binding is a contained binding, so invalidation, pending state, the lifecycle owner and
 * execution are passed on to it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.custommap.CustomMapViewModel;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ViewBindingHelper;

import com.dalrorix.sdk.MPIMapView;

/**
 * Binding of the map a form's custom-map input opens (layout custom_map_view, views tagged
 * binding_1 to binding_12, the modal toolbar included in slot 13): the view model's floor name over
 * the map, the floor button while the venue has floors, the floor list and the carousel of the free
 * places as the view model shows them, the selection count on the button that opens the selected
 * places, and that panel while it is shown. Local fields: 0 theme colours, 1 carousel shown, 2 floor
 * list shown, 3 selected panel shown, 4 selection count, 5 floor name, 6 has floors, 7 the toolbar.
 * Any change rebinds all (dirty bit 0x1; 0x2 is a full rebind).
 */
public class MapBinding2Impl extends MapBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // There are fourteen binding slots: the root in slot 0 includes the
        // toolbar_parameter_modal layout, and that layout's binding lands in slot 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[] {"toolbar_parameter_modal"}, new int[] {13}, new int[] {ResourceIds.toolbar_parameter_modal});
    }

    /**
     * All bits are set until the constructor's invalidateAll stores 0x2.
     */
    private long dirtyFlags = -1;

    public MapBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, null));
    }

    private MapBinding2Impl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight observed local field slots, of which the setters register ids 0 to 6.
        // The null arguments leave those superclass fields empty for this layout.
        super(bindingComponent, root, 8, (AppCompatButton) bindings[12], (ParamItemBindingBase2) bindings[13], null, null, null, null,
                (com.zennetec.sdk.mam.ui.views.TextView) bindings[3], (View) bindings[1], (RecyclerView) bindings[5], null,
                (RecyclerView) bindings[8], null, (MPIMapView) bindings[2], (View) bindings[6], (ImageView) bindings[4],
                (ConstraintLayout) bindings[10], (com.zennetec.nowviews.ProgressView) bindings[7], null,
                (AppCompatButton) bindings[9], (RecyclerView) bindings[11]);
        // Slots 0 to 12 are plain views, while slot 13 holds the included binding, so the loop
        // stops before it.
        for (int i = 0; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so earlier bits are replaced by the
            // full-rebind bit. The header is invalidated too, so its bindings run again.
            dirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending when it has dirty bits of its own or when the header still has
        // work.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the argument's type and ignores variableId, so any LiveData is taken as
        // the theme colours.
        if (variable instanceof CustomMapViewModel) {
            setViewModel((CustomMapViewModel) variable);
            return true;
        }
        if (variable instanceof LiveData) {
            setData((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CustomMapViewModel viewModel) {
        this.mViewModel = viewModel;
        // A null view model unregisters each of local fields 1 to 6. Registration order does not
        // matter, since onFieldChange treats every slot alike.
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getLoadingFlag());
        updateLiveDataRegistration(2, viewModel == null ? null : viewModel.getCarouselVisible());
        updateLiveDataRegistration(3, viewModel == null ? null : viewModel.getDialogVisible());
        updateLiveDataRegistration(4, viewModel == null ? null : viewModel.getFloorTitle());
        updateLiveDataRegistration(5, viewModel == null ? null : viewModel.getFloorName());
        updateLiveDataRegistration(6, viewModel == null ? null : viewModel.getHasFloors());
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        updateLiveDataRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of a whole observed value (field id 0) dirties the binding, and any such
        // change, whatever the local field, sets the same bit 0x1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        if (dirty == 0) {
            return;
        }
        CustomMapViewModel viewModel = mViewModel;
        ThemeColors theme = mData == null ? null : mData.getValue();
        // The header receives the theme LiveData even while its value is still null.
        header.setThemeColors(mData);
        if (theme != null) {
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(theme.getDividerColor()));
            ViewBindingAdapter.setBackground(overlay, Converters.convertColorToDrawable(theme.getDividerColor()));
        }
        // Without a view model the method returns here, before the visibility and text steps and
        // before the header's bindings are executed.
        if (viewModel == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null value as false. For example, a loading flag that has
        // not emitted yet keeps chartList hidden.
        ViewBindingHelper.setVisible(chartList, Boolean.TRUE.equals(viewModel.getLoadingFlag().getValue()));
        ViewBindingHelper.setVisible(itemList, Boolean.TRUE.equals(viewModel.getCarouselVisible().getValue()));
        ViewBindingHelper.setVisible(footer, Boolean.TRUE.equals(viewModel.getDialogVisible().getValue()));
        ViewBindingHelper.setVisible(closeIcon, Boolean.TRUE.equals(viewModel.getHasFloors().getValue()));
        // The button shows only when the floor title has a value, and it carries that value as its
        // text.
        ViewBindingHelper.setVisible(secondaryButton, viewModel.getFloorTitle().getValue() != null);
        TextViewBindingAdapter.setText(secondaryButton, viewModel.getFloorTitle().getValue());
        TextViewBindingAdapter.setText(captionView, viewModel.getFloorName().getValue());
        executeBindingsOn(header);
    }
}
