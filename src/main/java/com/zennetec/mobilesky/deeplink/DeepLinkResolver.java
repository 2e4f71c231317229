/*
 * Turns an incoming URI into an RxJava Maybe of the destination screen to open, or into an error.
 * resolve first requires a RestClient and a URI. It then tries to parse deep link parameters and,
 * if that works, optionally records an analytics event and hands off to resolveDeepLink. Otherwise
 * it falls back to spotting a plain "/…/redirect/<id>" path. resolveDeepLink checks the link's
 * instance against the current one, then dispatches on the action to redirect, launch-button,
 * universal-link or open-URL handling. Every failure is a Maybe error, either a Throwable carrying
 * a localized message or a DeepLinkException wrapping a DeepLinkError.
 */
package com.zennetec.mobilesky.deeplink;

import android.content.Context;
import android.net.Uri;

import app.velvirex.VelvirexDestinationFactory;
import app.deeplink.ActionButtonLauncher;
import app.deeplink.DeepLinkException;
import app.deeplink.DeepLinkParamsParser;
import app.deeplink.UniversalLinkHandler;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A class to allow resolution of deep links.
 */
public class DeepLinkResolver {
    private final Context context;
    private final RestClient sdkClient;
    /**
     * Produces DeepLinkParams from a URI; a null result sends resolve to path-based redirect
     * detection.
     */
    private final DeepLinkParamsParser locationPreferences;
    private final UniversalLinkHandler universalLinkRepository;
    private final InstanceIdValidator urlValidator;
    private final DeepLinkHandler urlChecker;
    private final DocumentRepository documentRepository;
    /**
     * Not final, unlike the other dependencies; only launchButton uses it.
     */
    private ActionButtonLauncher launchButtonHandler;
    private final AppseeAnalyticsTracker analytics;
    private final VelvirexDestinationFactory urlModelFactory;


    /**
     * Injected constructor that stores every dependency without checks, so a null RestClient is
     * accepted here and only rejected later by resolve.
     */
    @javax.inject.Inject
    public DeepLinkResolver(
            Context context,
            RestClient sdkClient,
            DeepLinkParamsParser locationPreferences,
            UniversalLinkHandler universalLinkRepository,
            InstanceIdValidator urlValidator,
            DeepLinkHandler urlChecker,
            DocumentRepository documentRepository,
            ActionButtonLauncher launchButtonHandler,
            AppseeAnalyticsTracker analytics,
            VelvirexDestinationFactory urlModelFactory
    ) {
        this.context = context;
        this.sdkClient = sdkClient;
        this.locationPreferences = locationPreferences;
        this.universalLinkRepository = universalLinkRepository;
        this.urlValidator = urlValidator;
        this.urlChecker = urlChecker;
        this.documentRepository = documentRepository;
        this.launchButtonHandler = launchButtonHandler;
        this.analytics = analytics;
        this.urlModelFactory = urlModelFactory;
    }

    /**
     * Parsed parameters take precedence over the redirect path check, so a URI that parses is
     * never treated as a bare redirect link. Example: no parsable params and path segments ["app",
     * "redirect", "42"] lead to resolveRedirect("42"). A parse failure combined with a
     * non-redirect path yields the generic invalid-link error.
     */
    public Maybe<DestinationScreen> resolve(Uri uri, boolean shouldTrackAnalytics) {
        if (this.sdkClient == null) {
            return errorScreen(context.getString(R.string.deep_link_err_invalid_deep_link_message));
        } else if (uri == null) {
            return errorScreen(context.getString(R.string.deep_link_err_invalid_deep_link_message));
        }

        DeepLinkParams params = this.locationPreferences.parseParams(uri);
        if(params != null){
            // Tracking only happens when the caller asks for it and a tracker exists. The event is
            // sent before resolution, so a link is counted even if resolving it fails afterwards.
            if(shouldTrackAnalytics && this.analytics != null){
                this.analytics.startTracking();

                HashMap<String, String> trackingParamsRowTwo = new HashMap<>();

                DeepLinkParams.Action action  = params.getAction();
                // Placeholder reported when the action is absent; resolveDeepLink then rejects
                // such params with the invalid-link error.
                String activityDescription = "null value";
                if(action != null){
                    activityDescription = action.name();
                }

                trackingParamsRowTwo.put(AppseeAnalyticsTracker.AnalyticsKey.DEEP_LINK_TYPE.getKeyString(), activityDescription);
                this.analytics.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.MOBILE_APP_STORE_AWARE_DEEPLINK.getEventString(), trackingParamsRowTwo);
            }
            return resolveDeepLink(params, uri.toString());



        }else if(isRedirectLink(uri)){
            return resolveRedirect(extractRedirectId(uri));


        } else {
            return errorScreen(context.getString(R.string.deep_link_err_invalid_deep_link_message));
        }
    }

    /**
     * Package-private entry, also used by the LAUNCH_BUTTON case. A null link fails immediately,
     * and otherwise the handler's work is subscribed on the io scheduler and exposed as a Maybe.
     */
    Maybe<DestinationScreen> launchButton(String deepLink) {
        if(deepLink == null) {
            return errorScreen(context.getString(R.string.deep_link_err_invalid_deep_link_message));
        }

    return launchButtonHandler.launchRedirect(deepLink)
            .subscribeOn(Schedulers.io())
            .toMaybe();
    }

    /**
     * The action must be present and the link's instance must match the current one before any
     * action is dispatched. A mismatch error carries the payload URL, the full link and the
     * instance id, URL and name, so the caller can describe which instance the link belongs to.
     */
    private Maybe<DestinationScreen> resolveDeepLink(DeepLinkParams params, String url) {
        DeepLinkParams.Action action = params.getAction();
        if (action == null) {
            Timber.i("DeepLink params action is missing");
            return errorScreen(this.context.getString(R.string.deep_link_err_invalid_deep_link_message));
        }

        if(!this.urlValidator.matchesCurrentInstance(params.getInstanceId(), false)){
            // Replaces a missing URL with an empty string so the mismatch error always holds a
            // non-null value.
            String urlOrEmpty = params.getUrl() == null ? "" : params.getUrl();

            return Maybe.error(new DeepLinkException(new DeepLinkError.InstanceMismatchError(urlOrEmpty, url, params.getInstanceId(), params.getInstanceUrl(), params.getInstanceName())));
        }

        switch (action) {
            // For REDIRECT and LAUNCH_BUTTON the redirect payload serves as the redirect id and as
            // the launch link respectively.
            case REDIRECT:
                return resolveRedirect(params.getRedirectPayload());

            case LAUNCH_BUTTON:
                return launchButton(params.getRedirectPayload());

            case UNIVERSAL_LINK:
                String universalLinkUrl = params.getUrl();
                if (universalLinkUrl == null) {
                    return Maybe.error(new Throwable("Universal link is missing"));
                } else {
                    // Only URLs the checker accepts are opened in the app. Any other URL fails
                    // with ExternalLinkError carrying that URL.
                    if (this.urlChecker.shouldOpenInApp(universalLinkUrl)) {
                        return this.universalLinkRepository.openUrl(universalLinkUrl).toMaybe();
                    } else {
                        return Maybe.error(new DeepLinkException(new DeepLinkError.ExternalLinkError(universalLinkUrl)));
                    }
                }

            case OPEN_URL:
                String openUrl = params.getUrl();
                // If the handler did not open the URL itself, it falls back to a Velvirex
                // destination built from the URL; if it did, the result completes empty with no
                // screen.
                return openUrl == null ? Maybe.error(new Throwable("Open URL is missing")) : this.urlChecker.handleUrl(this.context, openUrl).flatMapMaybe(urlOpened -> {

                    if (!urlOpened.isHandled()) {
                        UrlModel urlModel = new UrlModel(openUrl);

                        return Maybe.just(this.urlModelFactory.createVelvirexDestination(urlModel, null));
                    }
                    return Maybe.empty();
                });

        }

        // Reached for any action outside the four handled cases.
        return errorScreen(this.context.getString(R.string.deep_link_err_invalid_deep_link_message));
    }

    /**
     * Wraps the message in a plain Throwable; no error screen object is built here.
     */
    private Maybe<DestinationScreen> errorScreen(String message) {
        return Maybe.error(new Throwable(message));
    }

    /**
     * A null id fails at once. Otherwise the redirection is fetched on the io scheduler and mapped
     * to a destination. When no document metadata is found, the destination gets null params
     * instead of params derived from the metadata.
     */
    private Maybe<DestinationScreen> resolveRedirect(String redirectId) {
        if (redirectId == null) {
            return errorScreen(this.context.getString(R.string.deep_link_err_invalid_deep_link_message));
        }
        return this.sdkClient.fetchRedirection(redirectId)
                .subscribeOn(Schedulers.io())
                .map(redirection -> {
                    // Runs inside map, so the metadata lookup happens on the io thread after the
                    // fetch succeeds.
                    DocumentMetadata metadata = this.documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());
                    return DestinationFactory.createRedirectionDestination(redirection,
                            metadata != null ? redirection.getParams(metadata) : null, null, null, null);
                })
                .toMaybe();
    }

    /**
     * resolve calls this only after isRedirectLink has confirmed at least three segments, so index
     * 2 exists on that path. Example: ["app", "redirect", "42"] gives "42".
     */
    private String extractRedirectId(Uri redirectLink) {
        String redirectId = null;
        if (redirectLink != null) { // just checking if we have such link at all
            List<String> pathSegments = redirectLink.getPathSegments(); // getting URL segments (substrings by "/")
            if (pathSegments.size() >= 2) { // we expect redirectId at the third place (starting from zero: index 2)
                redirectId = pathSegments.get(2); // should return particular redirect id
            }
        }
        return redirectId;
    }

    /**
     * The match is exact and case-sensitive on the second path segment. A path with fewer than
     * three segments is never a redirect.
     */
    private boolean isRedirectLink(Uri redirectLink) {
        boolean isRedirect = false;
        if (redirectLink != null) { // just checking if we have such link at all
            List<String> pathSegments = redirectLink.getPathSegments(); // getting URL segments (substrings by "/")
            if (pathSegments.size() >= 3) { // need 3 segments atleast
                // the second segment has to be "redirect"
                isRedirect = pathSegments.get(1).equals("redirect");
            }
        }
        return isRedirect;
    }

}
