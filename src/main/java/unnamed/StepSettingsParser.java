package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes the exercise_step_settings column: a JSON object such as {"position":2}. */
public final class StepSettingsParser {
    public static final String POSITION = "position";

    /** null for a missing or unreadable column. */
    public StepSettings parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new StepSettings(new JSONObject(text).getLong(POSITION));
        } catch (JSONException e) {
            return null;
        }
    }

    public String format(StepSettings settings) {
        return settings == null ? null : "{\"" + POSITION + "\":" + settings.id + "}";
    }
}
