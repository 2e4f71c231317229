package tabs;

import android.view.View;

import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import javax.inject.Inject;

/**
 * Applies a tab to the view that shows it outside the bottom bar (the rows of the More tab). The bottom
 * bar's items carry their tab's id (the menu item id); a row gets its tab's id as its tag, so the row of
 * a tab can be found the same way. Title, icon, badge and accessibility label are set by the row itself.
 */
public class TabViewHelper {

    @Inject
    public TabViewHelper() {
    }

    public void applyToView(TabModel tabModel, View view) {
        view.setTag(tabModel.getId());
    }
}
