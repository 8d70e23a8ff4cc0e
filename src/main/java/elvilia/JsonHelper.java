package elvilia;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonHelper {

    /* Get string from JSON object, return empty if key is absent or parse failed */
    public static String getStringOrEmpty(JSONObject obj, String key) {
        String result = "";
        if (hasKey(obj, key)) {
            try {
                result = obj.getString(key);
            } catch (Exception ignored) {
                // The exception is dropped here, so a value that getString rejects leaves the
                // result as the empty string.
                JsonHelper.class.toString();
            }
        }
        return result;
    }

    /* Safe check key exists in JSON object */
    public static boolean hasKey(JSONObject obj, String key) {
        return obj != null && obj.has(key);
    }

    /* Get item from JSON array, return null if index out of bound or parse failed */
    public static Object getArrayItem(JSONArray arr, int index) {
        // Any index outside 0 to length minus one returns null without touching the array; a null
        // array is not guarded and throws.
        if (index < arr.length() && index >= 0) {
            try {
                return arr.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
