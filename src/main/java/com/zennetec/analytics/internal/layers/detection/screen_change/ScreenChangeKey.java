package com.zennetec.analytics.internal.layers.detection.screen_change;

import com.zennetec.analytics.internal.utils.JsonConvertible2;
import com.zennetec.analytics.internal.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A dialog seen on screen: its name (the text its window callback holds), its message and the titles of its
 * shown buttons. Recorded with the session's screen events.
 */
public final class ScreenChangeKey implements JsonConvertible2 {

    private final String name;
    private final String message;
    private final List<String> buttonTitles;

    public ScreenChangeKey(String name, String message, List<String> buttonTitles) {
        this.name = name;
        this.message = message;
        this.buttonTitles = buttonTitles;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getButtonTitles() {
        return buttonTitles;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(JsonUtils.decode(""), name);
        json.put(JsonUtils.decode(""), message);
        json.put(JsonUtils.decode(""), new JSONArray(buttonTitles));
        return json;
    }
}
