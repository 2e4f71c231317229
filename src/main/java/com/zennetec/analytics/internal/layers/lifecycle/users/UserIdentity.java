/*
 * Immutable user id paired with its own UserTraitStore, which is empty on creation. A new identity
 * therefore starts with no traits.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import com.zennetec.analytics.internal.utils.concurrency.Outcome;

public final class UserIdentity implements UserInfo {
    /**
     * Package-private, so UserManager can compare ids directly.
     */
    final String userId;

    private final UserTraitStore traits;

    @Override
    public UserTraitStore getTraits() {
        return traits;
    }

    public UserIdentity(final String id) {
        this.userId = id;
        traits = new UserTraitStore();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return String.format(Outcome.decodeString(""), userId);
    }
}
