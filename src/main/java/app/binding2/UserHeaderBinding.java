/*
 * Binds a header made of an icon and a TextView inside a ConstraintLayout to an AlpViewModel
 * session. setSession stores the session and marks bit 0x10. executeBindings then reads the
 * session's title field, quantity field and font-icon LiveData, registers each in observer slots
 * 0, 1 and 2, and pushes text, visibility, accessibility and root width to the views. Later
 * changes to those observables arrive through onFieldChange, which marks bit 0x1, 0x2 or 0x4 so
 * the next pass refreshes only the affected views; bit 0x20 from invalidateAll forces every path.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.homepage.AlpViewModel;
import app.livedata.BooleanLiveData;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.IconView;

public class UserHeaderBinding extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits are 0x1 title field, 0x2 quantity field, 0x4 font-icon state, 0x10 session and 0x20
     * full rebind; 0x40 and 0x80 are set inside executeBindings to record whether the font icon is
     * off or on.
     */
    private long mDirtyFlags = -1L;

    public UserHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the IconView and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three observer slots used for the session's title,
        // quantity and font-icon observables.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (IconView) bindings[1]
        );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (200 == variableId) {
            setUser((com.zennetec.sdk.rest.models.general.UserModel) variable);
        }
        else if (203 == variableId) {
            setSession((AlpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel User) {
        // Only stores the user: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it, so setting it alone changes no view.
        this.user = User;
    }

    @Override
    public void setSession(@Nullable AlpViewModel Session) {
        // The new session's observables are not registered here; executeBindings does that with
        // updateRegistration, which also drops the listeners on the previous session's fields.
        this.session = Session;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSessionTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSessionQuantityField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSessionFontIconState((app.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSessionTitleField(androidx.databinding.ObservableField<java.lang.String> SessionTitleField, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; the two handlers
        // below use the same test.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionQuantityField(androidx.databinding.ObservableField<java.lang.Integer> SessionQuantityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionFontIconState(app.livedata.BooleanLiveData SessionFontIconState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlpViewModel session = this.session;
        boolean quantityVisible = true;
        ObservableField<Integer> sessionQuantityField;
        Integer sessionQuantityFieldGet;
        String sessionTitleFieldGet;
        String sessionQuantityFieldToString;
        int iconImportantForAccessibility;
        boolean sessionFontIcon;
        int rootWidth;

        // 0x37 is the union of every input bit; when none is set, no view is touched in this pass.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 means a full rebind, a session change or a title change; a missing session or
            // field yields a null title.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> sessionTitleField;
                if (session != null) {
                    // read session.titleField
                    sessionTitleField = session.getTitleField();
                } else {
                    sessionTitleField = null;
                }
                updateRegistration(0, sessionTitleField);
                if (sessionTitleField != null) {
                    // read session.titleField.get()
                    sessionTitleFieldGet = sessionTitleField.get();
                } else {
                    sessionTitleFieldGet = null;
                }
            } else {
                sessionTitleFieldGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (session != null) {
                    // read session.quantityField
                    sessionQuantityField = session.getQuantityField();
                } else {
                    sessionQuantityField = null;
                }
                updateRegistration(1, sessionQuantityField);
                if (sessionQuantityField != null) {
                    // read session.quantityField.get()
                    sessionQuantityFieldGet = sessionQuantityField.get();
                } else {
                    sessionQuantityFieldGet = null;
                }
                // safeUnbox turns a null quantity into 0, so the text shows "0" rather than
                // "null".
                sessionQuantityFieldToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(sessionQuantityFieldGet));
            } else {
                sessionQuantityField = null;
                sessionQuantityFieldGet = null;
                sessionQuantityFieldToString = null;
            }
            // 0x36 also includes the quantity bit 0x2, so a quantity change re-reads the font-icon
            // state needed to recompute the text's visibility.
            long fontIconFlags = dirtyFlags & 0x36L;
            if (fontIconFlags != 0) {
                LiveData sessionFontIconState;
                if (session != null) {
                    // read session.fontIcon
                    sessionFontIconState = session.getFontIconState();
                } else {
                    sessionFontIconState = null;
                }
                updateLiveDataRegistration(2, sessionFontIconState);
                // A null LiveData or a null value unboxes to false, which hides the icon.
                sessionFontIcon = ViewDataBinding.safeUnbox(sessionFontIconState != null ? (Boolean) sessionFontIconState.getValue() : null);
                if (fontIconFlags != 0) {
                    // Records the icon state as 0x80 (on) or 0x40 (off); only 0x80 is tested
                    // further down, to decide whether the quantity matters.
                    if (sessionFontIcon) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= sessionFontIcon ? 0xa00L : 0x500L;
                }
                // 0x34 means a full rebind, a session change or a font-icon change; a
                // quantity-only change skips the icon's accessibility, visibility and width.
                if ((dirtyFlags & 0x34L) != 0) {
                    iconImportantForAccessibility = sessionFontIcon ? android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES : android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO;
                    // The width value is -2 with the icon on and 8 with it off; it is handed
                    // unchanged to setCustomWidth on the root.
                    rootWidth = sessionFontIcon ? -2 : 8;
                } else {
                    iconImportantForAccessibility = 0;
                    rootWidth = 0;
                }
            } else {
                sessionFontIcon = false;
                iconImportantForAccessibility = 0;
                rootWidth = 0;
            }
        } else {
            sessionQuantityField = null;
            sessionQuantityFieldToString = null;
            sessionTitleFieldGet = null;
            sessionFontIcon = false;
            iconImportantForAccessibility = 0;
            rootWidth = 0;
            sessionQuantityFieldGet = null;
        }

        // the quantity is only read while the font icon is shown
        if ((dirtyFlags & 0x80L) != 0) {
            // The quantity field is re-read here because, when only the font-icon bit changed, the
            // quantity path above did not run and the field is still null.
            if (session != null) {
                sessionQuantityField = session.getQuantityField();
            }
            updateRegistration(1, sessionQuantityField);
            // Zero, negative or null quantities hide the text: for example, a quantity of 3 keeps
            // it visible, while 0 hides it.
            if (ViewDataBinding.safeUnbox(sessionQuantityField != null ? sessionQuantityField.get() : sessionQuantityFieldGet) <= 0) {
                quantityVisible = false;
            }
        } else {
            quantityVisible = false;
        }
        long fontIconFlags = dirtyFlags & 0x36L;
        // The text is visible only when the icon path ran, the icon is on and the quantity is
        // above zero.
        boolean titleVisible = fontIconFlags != 0 && sessionFontIcon ? quantityVisible : false;

        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, sessionQuantityFieldToString);
        }
        if (fontIconFlags != 0) {
            ViewBindingHelper.setVisible(this.titleView, titleVisible);
        }
        // The title field's string becomes the icon's content description rather than visible
        // text.
        if ((dirtyFlags & 0x31L) != 0 && getBuildSdkInt() >= 4) {
            iconView.setContentDescription(sessionTitleFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // setImportantForAccessibility needs API 16; the visibility and width below apply on
            // every version.
            if (getBuildSdkInt() >= 16) {
                iconView.setImportantForAccessibility(iconImportantForAccessibility);
            }
            ViewBindingHelper.setVisible(this.iconView, sessionFontIcon);
            ThemeBindingAdapters.setCustomWidth(this.mboundView0, rootWidth);
        }
    }
}
