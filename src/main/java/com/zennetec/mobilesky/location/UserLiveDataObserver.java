package com.zennetec.mobilesky.location;

import androidx.lifecycle.Observer;

import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

/**
 * Removes itself after the first change that carries a user id, so handleLoggedIn runs once per
 * registration.
 */
class UserLiveDataObserver implements Observer<UserModel> {
    final GeolocationTrackingServiceManager manager;
    final UserRepository repository;

    UserLiveDataObserver(GeolocationTrackingServiceManager manager, UserRepository repository) {
        this.manager = manager;
        this.repository = repository;
    }

    @Override public void onChanged(UserModel user) {
        // Checks the repository of the current session, not the one it observes, in case the
        // session has changed since.
        if (this.manager.sessionManager.getUserRepository() != null && this.manager.sessionManager.getUserRepository().getUserID() != null) {
            this.repository.getUserLiveData().removeObserver(this);
            this.manager.handleLoggedIn();
        }
    }

}
