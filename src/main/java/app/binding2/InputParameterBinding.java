/*
 * Concrete binding for an input-parameter row that shows an Input's category, label, mandatory
 * marker and hint, and colours the row from ThemeColors depending on whether a loading LiveData
 * holds true. Setters store the input, the colours or the LiveData, set a dirty bit and request a
 * rebind; only the LiveData is observed, in slot 0. executeBindings derives scratch bits from the
 * enabled and read-only flags, uses them to choose which theme colours to read, then writes only
 * the view groups whose inputs changed.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import app.resources2.ResourceIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public class InputParameterBinding extends BaseInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id instead of by binding tag and fill slots 8 to 11 of the
     * twelve-slot array, which is why the content layout, signature layout, signature view and
     * signature image reach the superclass untagged.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.ViewIds.inputContentLayout, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.signatureLayout, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.signatureView, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.signatureImageView, 11);
    }

    /**
     * Bit 1 is the loading LiveData, 2 the colours, 4 the input and 8 a full rebind; bits 0x10 to
     * 0x200 are scratch values set during executeBindings from the enabled and read-only states.
     */
    private long dirtyFlags = -1L;
    /**
     * The root layout in slot 0 is private to this class and receives only the background set in
     * executeBindings.
     */
    private final ConstraintLayout rootLayout;

    public InputParameterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InputParameterBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 1,
                (TextView) bindingViews[1],
                (AppCompatImageView) bindingViews[6],
                (TextView) bindingViews[7],
                (View) bindingViews[5],
                (AppCompatImageView) bindingViews[4],
                (ImageView) bindingViews[2],
                (AppCompatImageView) bindingViews[11],
                (SignatureView) bindingViews[10],
                (LinearLayout) bindingViews[9],
                (TextView) bindingViews[3],
                (ConstraintLayout) bindingViews[8]);

        this.title.setTag(null);
        this.preview.setTag(null);
        this.footer.setTag(null);
        this.divider.setTag(null);
        this.closeButton.setTag(null);
        this.icon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);

        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0 holds the loading LiveData, and flag 0 means it emitted, so bit 1 is marked to
     * recompute the enabled-dependent colours; any other flag is ignored.
     */
    private boolean onEnabledChanged(LiveData<Boolean> enabledLiveData, int flag) {
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int backgroundViewColor = 0;
        int textColor = 0;
        int statusIconTintColor = 0;
        boolean enabled = false;
        String category = null;
        String displayLabel = null;
        boolean readOnly = false;
        boolean mandatory = false;
        boolean hasCategory = false;
        int enabledColor = 0;
        int rootBackgroundColor = 0;
        int iconTintColor = 0;
        String placeholder = null;
        ThemeColors colors = this.viewModel;
        LiveData<Boolean> liveEnabled = this.loading;
        Input input = this.input;

        // Mask 0xa covers colours and full rebind; these three colours are read only then, and
        // stay 0 when colors is null.
        if ((dirty & 0xaL) != 0L && colors != null) {
            backgroundViewColor = colors.getFieldBackgroundColor();
            textColor = colors.getDialogTitleColor();
            statusIconTintColor = colors.getPositiveButtonTextColor();
        }

        // Mask 0xb covers loading, colours and full rebind; a null LiveData or value unboxes to
        // false. True sets 0x20 and 0x80, false sets 0x10 and 0x40, and these choose the colours
        // read below.
        if ((dirty & 0xbL) != 0L) {
            enabled = safeUnbox(liveEnabled != null ? liveEnabled.getValue() : null);
            if ((dirty & 0xbL) != 0L) {
                if (enabled) {
                    dirty |= 0xa0L;
                } else {
                    dirty |= 0x50L;
                }
            }
        }

        // A null input leaves the category and label null and readOnly and mandatory false, so the
        // title and mandatory icon end up hidden.
        if ((dirty & 0xcL) != 0L) {
            if (input != null) {
                category = input.getCategory();
                displayLabel = input.getDisplayLabel();
                readOnly = input.getReadOnly();
                mandatory = input.getMandatory();
            }

            // Read-only rows set 0x200, editable rows 0x100; only 0x100 is tested later, to read
            // the placeholder.
            if ((dirty & 0xcL) != 0L) {
                if (readOnly) {
                    dirty |= 0x200L;
                } else {
                    dirty |= 0x100L;
                }
            }

            hasCategory = !TextUtils.isEmpty(category);
        }

        // Mask 0xf0 covers the four enabled scratch bits: enabled reads the surface colour,
        // disabled reads the dialog background and dialog title colours.
        if ((dirty & 0xf0L) != 0L) {
            if ((dirty & 0xa0L) != 0L && colors != null) {
                enabledColor = colors.getSurfaceColor();
            }

            if ((dirty & 0x10L) != 0L && colors != null) {
                rootBackgroundColor = colors.getDialogBackgroundColor();
            }

            if ((dirty & 0x40L) != 0L && colors != null) {
                textColor = colors.getDialogTitleColor();
            }
        }

        // The placeholder is fetched only for editable rows, because read-only rows replace it
        // with an empty hint.
        if ((dirty & 0x100L) != 0L && input != null) {
            placeholder = input.getPlaceholder();
        }

        // Example: enabled with surface colour S gives root background S and icon tint S; disabled
        // gives the dialog background for the root and the dialog title colour for the icon tint.
        if ((dirty & 0xbL) != 0L) {
            if (enabled) {
                rootBackgroundColor = enabledColor;
            }

            if (enabled) {
                iconTintColor = enabledColor;
            } else {
                iconTintColor = textColor;
            }
        }

        String hint = null;
        // A read-only row shows an empty hint; an editable row shows the placeholder, which may be
        // null when input is null.
        if ((dirty & 0xcL) != 0L) {
            hint = readOnly ? "" : placeholder;
        }

        // These text, hint and visibility updates depend only on the input, so they run for mask
        // 0xc alone.
        if ((dirty & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.title, category);
            ViewBindingHelper.setVisibility(this.title, hasCategory);
            this.footer.setHint(hint);
            ViewBindingHelper.setVisibility(this.icon, mandatory);
            TextViewBindingAdapter.setText(this.label, displayLabel);
        }

        // The preview tint needs API 21; the root background is applied on every API level.
        if ((dirty & 0xbL) != 0L) {
            if (getBuildSdkInt() >= 21) {
                this.preview.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }

            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
        }

        // The footer and label text colour comes from the dialog title colour; the divider gets
        // the field background colour and the close button its positive-button tint.
        if ((dirty & 0xaL) != 0L) {
            this.footer.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(backgroundViewColor));
            ThemeBindingAdapters.bindImageTheme(this.closeButton, colors);
            this.label.setTextColor(textColor);

            if (getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(statusIconTintColor));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside masks 0xa, 0xb and 0xc, so setting it alone rebinds every group.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int flag) {
        switch (index) {
            case 0:
                return onEnabledChanged((LiveData<Boolean>) obj, flag);
            default:
                return false;
        }
    }

    @Override
    public void setInput(Input input) {
        this.input = input;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> enabledLiveData) {
        // Moves the slot 0 observer to the new LiveData, so later changes in loading state reach
        // onEnabledChanged.
        this.updateLiveDataRegistration(0, enabledLiveData);
        this.loading = enabledLiveData;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ThemeColors colors) {
        this.viewModel = colors;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each known variable id goes to its typed setter; unknown ids return false.
        if (189 == variableId) {
            this.setViewModel((ThemeColors) value);
            return true;
        } else if (71 == variableId) {
            this.setLoading((LiveData<Boolean>) value);
            return true;
        } else if (60 == variableId) {
            this.setInput((Input) value);
            return true;
        }

        return false;
    }
}
