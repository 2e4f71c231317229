/*
 * Binds a ThemeColors object and a nullable Boolean enabled flag onto a Material card: four text
 * views get text colors, and the card background is chosen by the flag. Each setter stores its
 * value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and rewrites only the views whose inputs changed. The constructor
 * hands the mapped views to the base class and calls invalidateAll, so the first pass writes
 * everything.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardBinding7 extends BaseCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views found by id rather than by binding expression; mapBindings stores them at slots 5 to
     * 8, which the private constructor reads back as header, container, icon and footer.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(res.Ids.header_text, 5);
        viewIds.put(res.Ids.container, 6);
        viewIds.put(res.Ids.icon, 7);
        viewIds.put(res.Ids.footer_text, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    public CardBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the size of the bindings array: slots 0 to 4 plus the four id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private CardBinding7(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        // Removes the tags mapBindings used to locate these views, so none of them keeps a
        // leftover binding tag.
        this.captionText.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both masks in executeBindings (0x5 and 0x7) include, so
                // a full rebind recomputes text colors and the card background even when neither
                // variable was set.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false without touching state, which tells the caller that the
            // variable does not belong to this layout.
            if (189 == variableId) {
                setData((app.model.ThemeColors) variable);
            }
            else if (71 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable app.model.ThemeColors Data) {
        this.data = Data;
        synchronized(this) {
            // ORs rather than assigns, so a pending enabled change (0x2) is not lost when data
            // changes before the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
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
        app.model.ThemeColors data = this.data;
        // These 0 defaults are what get written when data is null, so a null ThemeColors leaves
        // the text colors and the card background at color value 0.
        int dataDialogTitleColor = 0;
        int dataCardTextColor = 0;
        int dataDialogBackgroundColor = 0;
        int dataHighlightColor = 0;
        java.lang.Boolean enabled = this.enabled;
        boolean enabledAndroidDatabindingSafeUnboxEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.getDialogTitleColor()
                    dataDialogTitleColor = data.getDialogTitleColor();
                    // read data.getCardTextColor()
                    dataCardTextColor = data.getCardTextColor();
                }
        }
        // Mask 0x7 covers data, enabled and full invalidation, because the background depends on
        // both variables. Example: enabled is null, so safeUnbox gives false, bit 0x8 is added,
        // and only getDialogBackgroundColor is read below.
        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                enabledAndroidDatabindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x7L) != 0) {
                if(enabledAndroidDatabindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Bits 0x8 and 0x10 exist only in the local copy and pick which one of the two colors is
        // read, so data is queried only for the branch the ternary will use.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x8L) != 0 && data != null) {
                    // read data.getDialogBackgroundColor()
                    dataDialogBackgroundColor = data.getDialogBackgroundColor();
                }
                if ((dirtyFlags & 0x10L) != 0 && data != null) {
                    // read data.getHighlightColor()
                    dataHighlightColor = data.getHighlightColor();
                }
        }
        int cardBackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(enabled)) ? (data.getHighlightColor()) : (data.getDialogBackgroundColor())
                cardBackgroundColor = ((enabledAndroidDatabindingSafeUnboxEnabled) ? (dataHighlightColor) : (dataDialogBackgroundColor));
        }
        // An enabled-only change (0x2) falls outside mask 0x5, so it leaves the text colors
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.captionText.setTextColor(dataCardTextColor);
            this.subtitleText.setTextColor(dataCardTextColor);
            this.titleText.setTextColor(dataCardTextColor);
            this.valueText.setTextColor(dataDialogTitleColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
        flag 3 (0x8L): enabled is false
        flag 4 (0x10L): enabled is true
    flag mapping end*/
}
