/*
 * Exposes the keys of an OrderedTreeMap as a live Set. Every query and removal goes straight to
 * the backing map, so a change made through either one shows in the other.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;

public final class KeySetView extends AbstractSet {
    public final OrderedTreeMap map;

    public KeySetView(OrderedTreeMap treeMap) {
        this.map = treeMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        TreeNode node;
        // A null key, or one the map cannot compare, is treated as absent, so remove returns false
        // instead of throwing.
        OrderedTreeMap treeMap = this.map;
        if (obj == null) {
            node = null;
        } else {
            try {
                node = treeMap.findNode(obj, false);
            } catch (ClassCastException e) {
                node = null;
            }
        }
        if (node != null) {
            treeMap.removeNode(node, true);
        }
        return node != null;
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
