/*
 * Fills a search result group's binding from five tagged views found by mapBindings: the recycler
 * view and the header's root and see-all button go to the superclass, and the title stays here.
 * Setting the label or the theme colours marks the binding dirty and requests a rebind.
 * executeBindings then writes the label into the title and, when colours are set, uses their
 * primary colour as the title's text colour.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.model.ThemeColors;

/**
 * Binds one group of the search results (search_result_group): its header (the group's title and
 * its "see all" button) over the list of the group's rows.
 */
public class ListBinding2Impl extends ListBinding2 {
    private final TextView title;
    /** Whether a variable changed since the last bindings ran. */
    private boolean dirty = true;

    public ListBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, 1 the header row, 2 the title, 3 the see-all button and 4 the
        // recycler view. There are no included layouts and no views found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , new Header(bindingComponent, (View) bindings[1], (View) bindings[3])
            );
        this.title = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        invalidateAll();
    }

    @Override
    public void setItem(ThemeColors item) {
        this.mItem = item;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables set by id are refused whatever the id, so only the typed setters change the
        // label or the item.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        title.setText(mLabel);
        // With a null item the title keeps whatever text colour it had before, while its text is
        // still rewritten, null included.
        if (mItem != null) {
            title.setTextColor(mItem.getPrimaryColor());
        }
    }

    /** The group's header row: its "see all" button. */
    private static final class Header extends HeaderView {
        Header(androidx.databinding.DataBindingComponent bindingComponent, View root, View seeAllButton) {
            super(bindingComponent, root, 0, seeAllButton);
            root.setTag(null);
            seeAllButton.setTag(null);
        }

        /**
         * The header binds nothing itself, so these overrides report no pending work, accept no
         * variables and execute nothing.
         */
        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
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
}
