/*
 * Declares data-access operations on EnvironmentEntity records: lookups by name, counts, full and
 * pending reads, an observable list, an insert, a clear and field updates. Every method except
 * isEmpty is abstract and must be supplied by a subclass.
 */
package app.storage2;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class ItemDao {

    public abstract EnvironmentEntity findFirst(String name);

    public abstract EnvironmentEntity findLast(String name);

    public abstract int count();

    /**
     * Derived from count(): 0 gives true, and 1 or more gives false. A subclass therefore only
     * implements count, and isEmpty follows from it.
     */
    public boolean isEmpty() {
        return count() < 1;
    }

    public abstract String lookupLabel(String name);

    public abstract String lookupTitle(String name);

    public abstract String lookupKey(String name);

    public abstract List<EnvironmentEntity> getAll();

    public abstract long insertItem(EnvironmentEntity env);

    public abstract int countPending();

    public abstract List<EnvironmentEntity> getPending();

    public abstract LiveData<List<EnvironmentEntity>> observeAll();

    public abstract void clearAll();

    /**
     * Takes label first, then value.
     */
    public abstract void setValue(String label, String value);

    /**
     * Takes value first, then id, the reverse of setValue's label-then-value order. Check argument
     * order at each call site.
     */
    public abstract void saveValue(String value, String id);

    public abstract void saveFlags(String email, boolean login, boolean selected, String status);

    public abstract void rename(String oldKey, String newKey);
}
