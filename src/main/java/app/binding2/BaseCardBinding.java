/*
 * Binds the score card layout by looking up each view by id in the given root. It also keeps two
 * values, a ThemeColors item and a highlighted flag, which setItem and setHighlighted store
 * without touching any view. In this class executeBindings does nothing and setVariable rejects
 * every id, so nothing copies the stored values into the views. inflate creates the view
 * unattached and adds it to the parent only when asked. bind wraps an existing view with the
 * default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding for visualization_single_score_card: a single score card of a horizontal visualization
 * section (title, score, change row with trend arrow, percent and since date, date line, error
 * text); the card container takes the section's card size.
 */
public class BaseCardBinding extends ViewDataBinding {
    @NonNull
    public final View cardContainer;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView scoreTextView;
    @NonNull
    public final View changeContainer;
    @NonNull
    public final ImageView arrowTextView;
    @NonNull
    public final TextView percentTextView;
    @NonNull
    public final TextView fromDateTextView;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView errorTextView;

    /**
     * Both values start null. Their setters only assign the field and request no rebind.
     */
    @Nullable
    protected ThemeColors mItem;
    @Nullable
    protected Boolean mHighlighted;

    public BaseCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The local field count of 0 registers nothing for observation, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // findViewById returns null when an id is absent from root. These @NonNull fields would
        // then hold null for a layout that lacks that view.
        this.cardContainer = root.findViewById(R.id.card_container);
        this.titleTextView = root.findViewById(R.id.title_text_view);
        this.scoreTextView = root.findViewById(R.id.score_text_view);
        this.changeContainer = root.findViewById(R.id.change_container);
        this.arrowTextView = root.findViewById(R.id.arrow_text_view);
        this.percentTextView = root.findViewById(R.id.percent_text_view);
        this.fromDateTextView = root.findViewById(R.id.from_date_text_view);
        this.dateTextView = root.findViewById(R.id.date_text_view);
        this.errorTextView = root.findViewById(R.id.error_text_view);
        // Tags the root view with this binding, so a later lookup of the binding from that view
        // can find it.
        setRootTag(root);
        // Schedules a rebind. Because executeBindings is empty, that pass changes no view.
        invalidateAll();
    }

    @NonNull
    public static BaseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated with attachToRoot false, so the returned view is the card itself rather than
        // the parent. Passing root still lets the parent's layout params apply. The card is then
        // added by hand only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.visualization_single_score_card, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return bind(view);
    }

    @NonNull
    public static BaseCardBinding bind(@NonNull View view) {
        // Builds a fresh binding on every call, even for a view that was already bound.
        return new BaseCardBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    public void setItem(@Nullable ThemeColors item) {
        // Only stored; no rebind is requested, and no code here reads mItem back into a view.
        this.mItem = item;
    }

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }

    public void setHighlighted(@Nullable Boolean highlighted) {
        // Stored like mItem: the flag is kept for getHighlighted and is not applied to any view in
        // this class.
        this.mHighlighted = highlighted;
    }

    @Nullable
    public Boolean getHighlighted() {
        return mHighlighted;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending, even right after invalidateAll has requested a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the framework that no variable id is handled here. A generic
        // setVariable call therefore never reaches setItem or setHighlighted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
