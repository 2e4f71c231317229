package com.zennetec.mobilesky.ui.utils;

import android.content.res.Resources;

import app.auth.tokenaccess.TokenAccessHandler;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.properties.UserPropertiesRepository;
import environment.BravoTecManager;

import javax.inject.Provider;

/**
 * Builds the banner the tabs screen shows once after a sign-in or instance switch: the banner type
 * the zero-trust access handler resolved, and its message (null when no banner is to be shown).
 */
public class ScreenPresenter {
    private final RestClient sdk;
    private final TokenAccessHandler tokenAccessHandler;
    private final Provider<UserPropertiesRepository> properties;
    private final BravoTecManager bravoTecManager;
    private final Resources resources;

    public ScreenPresenter(RestClient sdk, TokenAccessHandler tokenAccessHandler,
                           Provider<UserPropertiesRepository> properties, BravoTecManager bravoTecManager,
                           Resources resources) {
        this.sdk = sdk;
        this.tokenAccessHandler = tokenAccessHandler;
        this.properties = properties;
        this.bravoTecManager = bravoTecManager;
        this.resources = resources;
    }

    /**
     * The banner type and its message. The plain welcome names the instance when several instances
     * can be signed in at once (the multi-instance switch is on), else the signed-in user; the
     * zero-trust banners carry the access state.
     */
    public kotlin.Pair<BravoTecReason.BannerType, String> getBannerState() {
        BravoTecReason.BannerType type = tokenAccessHandler.getBannerType();
        String message;
        switch (type) {
            case WELCOME_BANNER:
                message = Boolean.TRUE.equals(bravoTecManager.getBravoTecState().getValue())
                        ? resources.getString(R.string.alerts_logged_in_to, sdk.getInstanceTitle())
                        : resources.getString(R.string.alerts_logged_in_user_status, userDisplayName());
                break;
            case WELCOME_BANNER_WITH_RELEGATED_ACCESS:
                message = resources.getString(R.string.security_zta_welcome_banner_with_relegated, userDisplayName());
                break;
            case WELCOME_BANNER_WITH_FULL_ACCESS:
                message = resources.getString(R.string.security_zta_welcome_banner_with_restored, userDisplayName());
                break;
            case RELEGATED:
                message = resources.getString(R.string.common_zta_status_relegated);
                break;
            case FULL_ACCESS:
                message = resources.getString(R.string.common_zta_status_restored);
                break;
            default:
                message = null;
                break;
        }
        return new kotlin.Pair<>(type, message);
    }

    private String userDisplayName() {
        UserPropertiesRepository repository = properties.get();
        if (repository == null) {
            return "";
        }
        String name = repository.getUserDisplayName();
        return name != null ? name : repository.getUserName();
    }
}
