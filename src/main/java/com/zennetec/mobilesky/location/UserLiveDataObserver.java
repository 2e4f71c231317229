/*
 * Waits on the user LiveData until the session's remote config reports a user sys_id, then removes
 * itself and re-runs handleLoggedIn on the manager.
 */
package com.zennetec.mobilesky.location;

import androidx.lifecycle.Observer;

import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

class UserLiveDataObserver implements Observer<UserModel> {
    final GeolocationTrackingServiceManager manager;
    final UserPropertiesRepository repository;

    UserLiveDataObserver(GeolocationTrackingServiceManager manager, UserPropertiesRepository repository) {
        this.manager = manager;
        this.repository = repository;
    }

    @Override public void onChanged(UserModel user) {
        // The emitted UserModel is ignored; while the id is still null, the observer stays
        // registered for the next emission.
        if (this.manager.sessionManager.getRemoteConfig() != null && this.manager.sessionManager.getRemoteConfig().getUserSysId() != null) {
            this.repository.getUserLiveData().removeObserver(this);
            this.manager.handleLoggedIn();
        }
    }

}
