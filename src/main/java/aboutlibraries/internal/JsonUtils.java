/*
 * Turns org.json structures into lists. mapObjects applies a mapper to each object of an array,
 * and parseLibraries builds one License per key of an object. A null input gives an empty list in
 * both.
 */
package aboutlibraries.internal;

import e8.l_2;

import f8.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mikepenz.aboutlibraries.entity.License;

import kotlin.collections.CollectionsKt;

public final class JsonUtils {

    /**
     * Maps the objects in array order. A null array returns an empty list without calling the mapper. Null
     * mapper results are dropped, so the list can be shorter than the array.
     */
    public static final  <T> List<T> mapObjects(JSONArray $this$mapObjects, l_2<? super JSONObject, ? extends T> mapper) throws JSONException {
        if ($this$mapObjects == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<T> dest  = new ArrayList<T>();
        int         index = 0;
        for (int size = $this$mapObjects.length(); index < size; ++index) {
            // Throws JSONException if an element is not an object, which ends the whole mapping.
            JSONObject jSONObject = $this$mapObjects.getJSONObject(index);
            j_2.e(jSONObject, "getJSONObject(il)");
            T q = mapper.q(jSONObject);
            if (q != null) {
                dest.add(q);
            }
        }
        return dest;
    }

    public static final List parseLibraries(JSONObject $this$parseLibraries) throws JSONException {
        if ($this$parseLibraries == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<License> dest = new ArrayList<License>();
        // License order follows the object's key iteration order, and the key itself becomes the
        // License's last argument.
        Iterator<String> keys = $this$parseLibraries.keys();
        j_2.e(keys, "keys()");
        while (keys.hasNext()) {
            String next = keys.next();
            // Each value must be an object; otherwise getJSONObject throws and no list is
            // returned.
            JSONObject jSONObject = $this$parseLibraries.getJSONObject(next);
            j_2.e(jSONObject, "getJSONObject(it)");
            j_2.e(next, "it");
            String string = jSONObject.getString("name");
            j_2.e(string, "getString(\"name\")");
            String optString = jSONObject.optString("url");
            String optString2 = jSONObject.optString("year");
            String optString3 = jSONObject.optString("spdxId");
            String optString4 = jSONObject.optString("content");
            dest.add(new License(string, optString, optString2, optString3, optString4, next));
        }
        return dest;
    }

}
