// Stand-in for the obfuscated build of a small JSON helper library (a.a.d_2, the same helper as
// lib.json.JsonData), which no registry serves: e(String) parses (over org.json), c(key) is the
// member of an object (a null node if there is none), e() the value as text, c() as an int.
package a.a;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class d_2 {

    private final Object value;

    private d_2(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public static d_2 e(String json) throws JSONException {
        return new d_2(new JSONTokener(json).nextValue());
    }

    public d_2 c(String key) {
        return new d_2(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The value as text; null when it is missing. */
    public String e() {
        return value == null ? null : value.toString();
    }

    /** The value as an int; 0 when it is missing or not numeric. */
    public int c() {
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
}
