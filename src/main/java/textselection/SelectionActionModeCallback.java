package textselection;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * The text selection menu of an edit field: the platform's own items, less "Replace..." (the
 * spell checker's suggestions) when the instance does not enable the spell checker.
 */
public class SelectionActionModeCallback implements ActionMode.Callback {

    private final boolean spellCheckerEnabled;

    public SelectionActionModeCallback(EditText editText, Context context, boolean spellCheckerEnabled) {
        this.spellCheckerEnabled = spellCheckerEnabled;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        removeSuggestions(menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The platform adds its items again when the selection changes.
        removeSuggestions(menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The remaining items are the platform's; the edit field handles them.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }

    private void removeSuggestions(Menu menu) {
        if (!spellCheckerEnabled) {
            menu.removeItem(android.R.id.replaceText);
        }
    }
}
