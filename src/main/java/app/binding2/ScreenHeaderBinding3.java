/*
 * Binds a screen header to a theme LiveData, a subtitle string and two booleans that set the name
 * text's visibility and its enabled look. Setters store a value, set a dirty bit (0x1 theme, 0x2
 * subtitle, 0x4 and 0x8 the booleans, 0x10 full rebind) and request a rebind. executeBindings
 * clears the bits and updates only the views whose inputs changed. Several alias setters forward
 * to these, while setBackVisible, setShowActions and setHint change views at once, outside the
 * dirty-flag pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ScreenHeaderBinding3 extends InfoPanelBinding {

    // Identify the resource ids to bind to views
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have ids but no bindings are still placed in the slot array, at indexes 4 and 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.header, 4);
        viewIds.put(ViewIds.container, 5);
    }

    private long dirtyFlags = -1;

    public ScreenHeaderBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                includes, viewIds));
    }

    private ScreenHeaderBinding3(DataBindingComponent bindingComponent, View v,
                                 Object[] objects) {
        // One observable slot: only the theme LiveData is watched, as localFieldId 0.
        super(bindingComponent, v, 1
                , (FrameLayout) objects[5], (TextView) objects[3], (AppCompatImageView) objects[1],
                (FrameLayout) objects[0], (ConstraintLayout) objects[4], (TextView) objects[2]);
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.badgeContainer.setTag(null);
        this.valueText.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reruns every block, since each mask (0x11, 0x18, 0x14, 0x12) includes it;
            // it is also the only bit that applies the emphasis on valueText.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a known id casts the value to its setter's type.
        if (189 == variableId) {
            setStatusData((LiveData<ThemeColors>) variable);
        } else if (193 == variableId) {
            setSubtitle((String) variable);
        } else if (74 == variableId) {
            setEmpty((Boolean) variable);
        } else if (73 == variableId) {
            setMandatory((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusData(@Nullable LiveData<ThemeColors> StatusData) {
        updateLiveDataRegistration(0, StatusData);
        this.statusData = StatusData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean Empty) {
        // The value is stored in the mandatory field, which executeBindings applies as nameText's
        // visibility.
        this.mandatory = Empty;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setMandatory(boolean Mandatory) {
        // Stored in hasPlaceholder, which executeBindings reads as the enabled flag that drives
        // nameText's alpha and enabled look.
        this.hasPlaceholder = Mandatory;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /** The title is the header's emphasized text, the subtitle variable. */
    @Override
    public void setTitle(@Nullable String Title) {
        setSubtitle(Title);
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        setStatusData(Data);
    }

    @Override
    public void setThemeColors(@Nullable LiveData<ThemeColors> ThemeColors) {
        setStatusData(ThemeColors);
    }

    @Override
    public void setBackVisible(boolean BackVisible) {
        // Applied at once rather than through dirtyFlags; executeBindings never touches this view,
        // so a rebind does not change it.
        this.backButton.setVisibility(BackVisible ? View.VISIBLE : View.GONE);
    }

    /** Read-only dims the name text: the inverse of the enabled flag set by setMandatory. */
    @Override
    public void setReadOnly(boolean ReadOnly) {
        setMandatory(!ReadOnly);
    }

    @Override
    public void setShowActions(boolean ShowActions) {
        this.saveButton.setVisibility(ShowActions ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHint(@Nullable String Hint) {
        // Writes nameText directly, and executeBindings never sets nameText's text, so this text
        // stays until the next call.
        TextViewBindingAdapter.setText(this.nameText, Hint);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(LiveData<ThemeColors> Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock, so a change arriving mid-pass sets a new bit instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int headerImage = 0;
        int headerTint = 0;
        LiveData<ThemeColors> Header = this.statusData;
        float red = 0f;
        String subtitle = this.subtitle;
        ThemeColors headerStatus = null;
        boolean enabled = this.hasPlaceholder;
        boolean mandatory = this.mandatory;

        // A null LiveData or null value leaves both colors at 0 when they are applied below.
        if ((dirtyFlags & 0x11L) != 0) {


            if (Header != null) {
                headerStatus = Header.getValue();
            }


            if (headerStatus != null) {
                headerImage = headerStatus.getScreenHeaderTextColor();
                headerTint = headerStatus.getStatusBarColor();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // Example: enabled false gives alpha 0.25 and bindEnabledState(false); true gives 1.0.
            // The 0x40/0x20 bits exist only in this local copy.
            red = enabled ? 1.0f : 0.25f;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.nameText, enabled);
            if (getBuildSdkInt() >= 11) {
                this.nameText.setAlpha(red);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingHelper.setVisible(this.nameText, mandatory);
        }


        if ((dirtyFlags & 0x11L) != 0) {
            this.nameText.setTextColor(headerImage);
            ViewBindingAdapter.setBackground(this.badgeContainer, Converters.convertColorToDrawable(headerTint));
            this.valueText.setTextColor(headerImage);

            // setImageTintList needs API 21; older devices keep the untinted icon.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(headerImage));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, subtitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Applied only on a full rebind and always with true, so it does not change
            // afterwards.
            ViewBindingHelper.setEmphasized(this.valueText, true);
        }
    }
}
