package app.ui.list;

import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View types of SgvListAdapter's SGV rows: each item view of the list gets its own type, its
 * position in the list plus one, so that 0 stays the type of rows whose view id is null or
 * unregistered (rendered without an item view). resolve gives back the item view of a type.
 */
class RowTypeRegistry {
    private final List<ItemView> itemViews = new ArrayList<>();
    private final Map<String, Integer> types = new HashMap<>();

    void update(List<ItemView> newItemViews) {
        itemViews.clear();
        types.clear();
        if (newItemViews == null) {
            return;
        }
        for (ItemView itemView : newItemViews) {
            itemViews.add(itemView);
            types.put(itemView.getId(), itemViews.size());
        }
    }

    boolean contains(String viewId) {
        return types.containsKey(viewId);
    }

    int typeFor(String viewId) {
        Integer type = types.get(viewId);
        return type != null ? type : 0;
    }

    ItemView resolve(int viewType) {
        return viewType > 0 && viewType <= itemViews.size() ? itemViews.get(viewType - 1) : null;
    }
}
