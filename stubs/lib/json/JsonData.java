// Stand-in for a small JSON helper library (lib.json.JsonData), which no registry serves: one node
// of a parsed JSON document (over org.json); get(key) is the member of an object (a null node if
// there is none), asString(), asInt() and asDouble() its value as text or a number.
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

    /** The value as text; null when it is missing. */
    public String asString() {
        return value == null ? null : value.toString();
    }

    /** The value as an int; 0 when it is missing or not numeric. */
    public int asInt() {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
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
