// Stand-in for a small JSON helper library (lib.json.JsonData), which no registry serves: one node
// of a parsed JSON document (over org.json); get(key) is the member of an object (a null node if
// there is none), asDouble() its value as a number.
package lib.json;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonData {

    private final Object value;

    private JsonData(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public static JsonData parse(String json) throws JSONException {
        return new JsonData(new JSONTokener(json).nextValue());
    }

    public JsonData get(String key) {
        return new JsonData(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The value as a number; 0 when it is missing or not numeric. */
    public double asDouble() {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
