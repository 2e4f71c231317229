/*
 * Gives a loading placeholder layout a data-binding object that finds its five tagged views once
 * and then does no binding work. The constructor maps the views and calls invalidateAll, which
 * raises a single flag and requests a pass. executeBindings only clears that flag, so the binding
 * reports pending work until its first pass and none after it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.mobilesky.R;

/**
 * Binding of the loading placeholder of a home page section (layout home_section_shimmer): four
 * cards inside the shimmer layout, whose background colour ShimmerViewHolder animates. No
 * variables.
 */
public class ShimmerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 to 5 of the array from mapBindings; slot 0 is the root, which is why
     * the constructor asks for 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_layout, 1);
        sViewsWithIds.put(R.id.shimmer_card_one, 2);
        sViewsWithIds.put(R.id.shimmer_card_two, 3);
        sViewsWithIds.put(R.id.shimmer_card_three, 4);
        sViewsWithIds.put(R.id.shimmer_card_four, 5);
    }

    @NonNull
    public final LinearLayout shimmerLayout;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardFour;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x1
     * straight away.
     */
    private long mDirtyFlags = -1L;

    public ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = (LinearLayout) bindings[1];
        this.cardOne = (MaterialCardView) bindings[2];
        this.cardTwo = (MaterialCardView) bindings[3];
        this.cardThree = (MaterialCardView) bindings[4];
        this.cardFour = (MaterialCardView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching and is added by hand only when attachToRoot is
        // true and a parent exists, so the binding's root is always the shimmer layout's own root
        // view.
        View view = inflater.inflate(R.layout.home_section_shimmer, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new ShimmerBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is the only effect and hasPendingBindings
        // turns false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
