/*
 * Binds an action button's layout, a FrameLayout container and a label TextView, to three
 * variables: theme colors, a LiveData enabled flag and an ActionButtonModel. Each setter sets its
 * bit in mDirtyFlags and requests a rebind. The enabled LiveData is also observed through local
 * field slot 0, so changes to its value set the same bit. executeBindings takes the bits, works
 * out the container background from the enabled state and the label color from the model's style
 * name, and writes only the views whose inputs changed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;

public class ActionButtonBinding6 extends ActionButtonBinding5  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-mapped views
     * to collect.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /* flag mapping
        0x1L: enabled, 0x2L: item, 0x4L: action, 0x8L: full rebind
        0x10L / 0x20L: style is not / is destructive
        0x40L / 0x80L: enabled is false / true
        0x100L / 0x200L: style is not / is positive
    */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 2 views from root into an array; the private constructor then casts
     * them by index.
     */
    public ActionButtonBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (slot 0 holds the enabled LiveData). Index 0
        // must be the container and index 1 the label, matching the order mapBindings filled.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views now that they are held in fields.
        this.container.setTag(null);
        this.label.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes both the background and the
        // label color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x8 is inside every mask executeBindings tests (0xb and 0xe),
        // so any earlier partial bits are covered anyway.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending from a setter, a LiveData change or invalidateAll;
        // executeBindings resets the field to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The numbers are generated variable ids. An unknown id returns false, and a value of
            // the wrong type for a known id throws ClassCastException at the cast.
            if (189 == variableId) {
                setItem((ThemeColors) variable);
            }
            else if (71 == variableId) {
                setEnabled((LiveData<Boolean>) variable);
            }
            else if (24 == variableId) {
                setAction((ActionButtonModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own dirty bit under the lock, notifies property
     * listeners of its id, then schedules executeBindings.
     */
    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable LiveData<Boolean> Enabled) {
        // Moves the observer in slot 0 from the previous LiveData to this one; passing null only
        // drops the old observer.
        updateLiveDataRegistration(0, Enabled);
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * The model is not observed, so a later change to its style name shows only after setAction,
     * setItem or invalidateAll runs again.
     */
    @Override
    public void setAction(@Nullable ActionButtonModel Action) {
        this.action = Action;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<Boolean> LiveData, int fieldId) {
        // Field id 0 means the LiveData's value changed; returning true tells the base class a
        // rebind is needed, and any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter running during binding sets bits for the next
        // pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ThemeColors item = this.item;
        final LiveData<Boolean> enabled = this.enabled;
        final ActionButtonModel actionButton = this.action;
        // 0xb is enabled, item or full rebind: the inputs to the background color.
        long enabledDirtyFlags = dirtyFlags & 0xbL;
        StyleName styleNameActionButton = null;
        boolean enabledLiveDataValue;
        if (enabledDirtyFlags != 0) {
            // safeUnbox turns a null LiveData or a null value into false, which selects the
            // disabled background.
            enabledLiveDataValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            if (enabledDirtyFlags != 0) {
                // 0x80 and 0x40 live only in the local copy and choose which of the two background
                // colors is fetched below.
                if (enabledLiveDataValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            enabledLiveDataValue = false;
        }
        // 0xe is item, action or full rebind: the inputs to the label color. A change to enabled
        // alone leaves the label untouched.
        long styleDirtyFlags = dirtyFlags & 0xeL;
        boolean styleNameActionButtonStylePos;
        if (styleDirtyFlags != 0) {
            // A null action leaves the style null, so it counts as neither positive nor
            // destructive and ends on the default text color.
            if (actionButton != null) {
                styleNameActionButton = actionButton.getStyleName();
            }
            styleNameActionButtonStylePos = styleNameActionButton == StyleName.POSITIVE;
            if (styleDirtyFlags != 0) {
                if (styleNameActionButtonStylePos) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            styleNameActionButtonStylePos = false;
        }
        int enabledBackgroundColor;
        int disabledBackgroundColor;
        int positiveTextColor;
        // Fetches only the colors whose selector bit is set; a null item gives 0. For example,
        // enabled true sets 0x80, so the background becomes item.getThemeColorLowerAltG().
        if ((dirtyFlags & 0x2c0L) != 0) {
            enabledBackgroundColor = (dirtyFlags & 0x80L) != 0 && item != null ? item.getThemeColorLowerAltG() : 0;
            disabledBackgroundColor = (dirtyFlags & 0x40L) != 0 && item != null ? item.getDialogBackgroundColor() : 0;
            positiveTextColor = (dirtyFlags & 0x200L) != 0 && item != null ? item.getThemeColorLowerAltR() : 0;
        } else {
            enabledBackgroundColor = 0;
            disabledBackgroundColor = 0;
            positiveTextColor = 0;
        }
        // The destructive test runs only when the style is not positive. Its 0x20 and 0x10 bits
        // pick the text color read at the next step.
        long notPositiveDirtyFlags = dirtyFlags & 0x100L;
        boolean styleNameActionButtonStyleDest;
        if (notPositiveDirtyFlags != 0) {
            styleNameActionButtonStyleDest = styleNameActionButton == StyleName.DESTRUCTIVE;
            if (notPositiveDirtyFlags != 0) {
                if (styleNameActionButtonStyleDest) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            styleNameActionButtonStyleDest = false;
        }
        long backgroundDirtyFlags = dirtyFlags & 0xbL;
        int backgroundColor;
        if (backgroundDirtyFlags != 0) {
            backgroundColor = enabledLiveDataValue ? enabledBackgroundColor : disabledBackgroundColor;
        } else {
            backgroundColor = 0;
        }
        int destructiveTextColor;
        int defaultTextColor;
        if ((dirtyFlags & 0x30L) != 0) {
            destructiveTextColor = (dirtyFlags & 0x20L) != 0 && item != null ? item.getThemeColorLowerAltP() : 0;
            defaultTextColor = (dirtyFlags & 0x10L) != 0 && item != null ? item.getThemeColorC() : 0;
        } else {
            defaultTextColor = 0;
            destructiveTextColor = 0;
        }
        int notPositiveTextColor;
        if ((dirtyFlags & 0x100L) != 0) {
            notPositiveTextColor = styleNameActionButtonStyleDest ? destructiveTextColor : defaultTextColor;
        } else {
            notPositiveTextColor = 0;
        }
        // Example: setAction with a DESTRUCTIVE style sets 0x4, giving 0x100, then 0x20, then
        // getThemeColorLowerAltP() as the label color, while the background is not rewritten.
        long labelDirtyFlags = dirtyFlags & 0xeL;
        int labelTextColor = labelDirtyFlags != 0
                ? (styleNameActionButtonStylePos ? positiveTextColor : notPositiveTextColor) : 0;
        if (backgroundDirtyFlags != 0) {
            // The int color is wrapped in a drawable because the container's background takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
        }
        if (labelDirtyFlags != 0) {
            this.label.setTextColor(labelTextColor);
        }
    }
}
