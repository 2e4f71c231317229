/*
 * Binds a screen header's text colours from a ThemeColors value. It resolves nine views, keeps the
 * root constraint layout privately and passes the other eight to ScreenHeaderBinding2.
 * setHeaderState marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings
 * acts on either bit through the mask 0x3: it gives the header text colour to three text views and
 * the dialog title colour to the action text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class StatusTextBinding extends ScreenHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 5 to 8. Slot 0 is the root, and slots 1 to 4 are the text views whose
        // colours are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerDetailText, 5);
        sViewsWithIds.put(ViewIds.headerTextLayout, 6);
        sViewsWithIds.put(ViewIds.headerIcon, 7);
        sViewsWithIds.put(ViewIds.headerExtraText, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout screenHeader;

    // dirty flag
    private long mDirtyFlags = -1;

    public StatusTextBinding(DataBindingComponent Component, View root) {
        this(Component, root, ViewDataBinding.mapBindings(Component, root, 9, sIncludes, sViewsWithIds));
    }
    private StatusTextBinding(DataBindingComponent Component, View root, Object[] bindings) {
        super(Component, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.rdTitleText.setTag(null);
        this.rdSubtitleText.setTag(null);
        this.rdActionText.setTag(null);
        this.screenHeader = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.screenHeader.setTag(null);
        this.screenHeaderActionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 189 is the id that setHeaderState announces, and any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setHeaderState((app.model.ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderState(app.model.ThemeColors HeaderState) {
        // The header state is a plain value and is not observed, so the colours change only when
        // this setter is called again or the binding is invalidated.
        this.headerState = HeaderState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors headerState = this.headerState;
        int headerStateHeaderTextColor = 0;
        int headerStateDialogTitleColor = 0;

        // A null headerState leaves both colours at 0, which is fully transparent as an ARGB int.
        if ((dirtyFlags & 0x3L) != 0) {


                if (headerState != null) {
                    // read headerState.getDialogTitleColor()
                    headerStateDialogTitleColor = headerState.getDialogTitleColor();
                    // read headerState.getHeaderTextColor()
                    headerStateHeaderTextColor = headerState.getHeaderTextColor();
                }
        }
        // The same mask guards both reading and writing, so the colours are applied exactly when
        // they have just been recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rdTitleText.setTextColor(headerStateHeaderTextColor);
            this.rdSubtitleText.setTextColor(headerStateHeaderTextColor);
            this.rdActionText.setTextColor(headerStateHeaderTextColor);
            this.screenHeaderActionText.setTextColor(headerStateDialogTitleColor);
        }
    }
}
