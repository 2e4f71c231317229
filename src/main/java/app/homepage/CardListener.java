/*
 * Callbacks for card events; CardAdapter calls only onActionClicked, passing the card's action and
 * null for both tags.
 */
package app.homepage;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Map;

public interface CardListener {
    void onAnalyticsEvent(String eventName, Map<String, Object> params);

    void onActionClicked(ActionModel actionModel, String tag, String areaTag);

    void onRedirected(Redirection redirection);
}
