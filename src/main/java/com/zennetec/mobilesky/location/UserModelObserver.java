/*
 * A LiveData observer that waits until the remote config reports a user sys id. It then detaches
 * itself and re-runs `GeolocationManager.onLoggedIn`, which `onLoggedIn` registered for the case
 * where the id was missing.
 */
package com.zennetec.mobilesky.location;

import androidx.lifecycle.Observer;

import com.zennetec.sdk.properties.UserPropertiesRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

class UserModelObserver implements Observer<UserModel>{

    final GeolocationManager manager;
    final UserPropertiesRepository userRepository;

    UserModelObserver(GeolocationManager manager, UserPropertiesRepository repository){

        this.manager = manager;
        this.userRepository = repository;
    }

    @Override
    public void onChanged(UserModel data) {
        if(manager.sessionManager.getRemoteConfig() != null && manager.sessionManager.getRemoteConfig().getUserSysId() != null){
            userRepository.getUserLiveData().removeObserver(this);

            manager.onLoggedIn();
        }
    }
}
