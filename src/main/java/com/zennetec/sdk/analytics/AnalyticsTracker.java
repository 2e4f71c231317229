/*
 * Sends search analytics signals through RestClient: autocomplete picks, refined searches and
 * clicked results. Each method starts its request on RxJava's io scheduler and returns at once.
 * Success writes a Timber debug line; a failure is logged and goes no further, so callers never
 * see an error.
 */
package com.zennetec.sdk.analytics;

import com.zennetec.sdk.RestClient;

import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;

import javax.inject.Inject;
import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AnalyticsTracker {

    private RestClient client;

    @Inject
    public AnalyticsTracker(RestClient client) {
        this.client = client;
    }

    public void trackAutoComplete(String query, String suggestion, String type, String searchConfigId, int clickRank) {
        // Passes null for the last two AutoCompleteSignal constructor arguments. The subscription
        // returned by subscribe is not kept, so the request cannot be cancelled from here.
        client.postAutoComplete(new AutoCompleteSignal(searchConfigId, query, suggestion, type, clickRank, null, null))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.d("AutoComplete: query term '%s', suggestion '%s', type `%s`, searchConfigId '%s', clickRank '%s'", query, suggestion, type, searchConfigId, clickRank),
                        throwable -> Timber.e(throwable, "Unable to send search analytics track")
                );
    }

    public void trackSearchRefined(String applicationId, String searchConfigId, String query) {
        client.postSearchRefined(applicationId, searchConfigId, query)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.d("Search term '%s' refined, applicationID %s", query, applicationId),
                        throwable -> Timber.e(throwable, "Unable to send search analytics refined")
                );
    }


    public void trackResultClicked(String applicationId, String searchConfigId, String query, Integer clickRank, ClickedSignal clickSignal) {
        // clickRank is forwarded exactly as received; any adjustment happens in the caller.
        client.postResultClicked(applicationId, searchConfigId, query, clickRank, clickSignal)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.d("Search term '%s' result clicked, applicationID %s, clickRank %s", query, applicationId, clickRank),
                        throwable -> Timber.e(throwable, "Unable to send search analytics track")
                );
    }
}
