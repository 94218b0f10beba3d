/*
 * Maps one library JSON object to an f5.c_2 record. License ids are looked up in the licenseMap
 * given at construction. Developers, organization and scm are read from nested JSON, funding
 * objects go through JsonUtils.mapObjects with FundingParser, and plain string fields fill the
 * rest. uniqueId is required, and most other fields fall back when absent.
 */
package aboutlibraries.internal;

import e8.l_2;

import f8.j_2;
import f8.k_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import u7.n_2;
import u7.p_2;

public final
class LibraryParser extends k_2 implements l_2 {
    /**
     * Looks up license entries by the id strings found in a library's licenses array; an id with
     * no entry yields null and is dropped.
     */
    public final Map<String, f5.d_2> licenseMap;

    public LibraryParser(final LinkedHashMap<String, f5.d_2> licenseMap) {
        super(1);
        this.licenseMap = licenseMap;
    }

    @Override
    public final Object q(final Object o) {
        try {
            final JSONObject p0 = (JSONObject) o;
            j_2.f(p0, "$this$forEachObject");
            final JSONArray optJSONArray = p0.optJSONArray("licenses");
            // p_2.g is the default both for licenses when that array is absent and for developers
            // when that array is absent.
            List developerList = p_2.g;
            Iterable licenses;
            if (optJSONArray == null) {
                licenses = developerList;
            }
            else {
                final ArrayList licenseList = new ArrayList();
                licenses = licenseList;
                for (int index = 0, size = optJSONArray.length(); index < size; ++index) {
                    final String string = optJSONArray.getString(index);
                    j_2.e(string, "getString(il)");
                    licenseList.add(this.licenseMap.get(string));
                }
            }
            // Nulls from unknown license ids are removed here, so only found entries are passed
            // with licenseSet to n_2.b0.
            final ArrayList<f5.d_2> collection = new ArrayList<f5.d_2>();
            for (final f5.d_2 license : (Iterable<f5.d_2>) licenses) {
                if (license != null) {
                    collection.add(license);
                }
            }
            final HashSet licenseSet = new HashSet(c9.u_2.B(u7.j_2.J(collection, 12)));
            n_2.b0(collection, licenseSet);
            final JSONArray optJSONArray2 = p0.optJSONArray("developers");
            JSONObject jSONObject;
            String value;
            String value2;
            if (optJSONArray2 != null) {
                final ArrayList developerList2 = new ArrayList();
                developerList = developerList2;
                // Each developer entry must be an object, and a missing name or organisationUrl is
                // read with optString rather than failing.
                for (int i = 0, size = optJSONArray2.length(); i < size; ++i) {
                    jSONObject = optJSONArray2.getJSONObject(i);
                    j_2.e(jSONObject, "getJSONObject(il)");
                    value = jSONObject.optString("name");
                    value2 = jSONObject.optString("organisationUrl");
                    developerList2.add(new f5.a_2(value, value2));
                }
            }
            // organization stays null when absent, but when present its name is required and
            // throws JSONException if missing.
            final JSONObject optJSONObject = p0.optJSONObject("organization");
            f5.e_2 organization = null;
            if (optJSONObject != null) {
                value = optJSONObject.getString("name");
                j_2.e(value, "it.getString(\"name\")");
                value2 = optJSONObject.optString("url");
                organization = new f5.e_2(value, value2);
            }
            // scm stays null when absent, and its three fields are all optional.
            final JSONObject optJSONObject2 = p0.optJSONObject("scm");
            f5.f_2 dev = null;
            if (optJSONObject2 != null) {
                value = optJSONObject2.optString("connection");
                value2 = optJSONObject2.optString("developerConnection");
                final String string2 = optJSONObject2.optString("url");
                dev = new f5.f_2(value, value2, string2);
            }
            final Set funding = n_2.h0(JsonUtils.mapObjects(p0.optJSONArray("funding"), FundingParser.INSTANCE));
            // uniqueId is required and name falls back to it, so a library with uniqueId "x" and
            // no name gets the name "x".
            final String string3 = p0.getString("uniqueId");
            j_2.e(string3, "id");
            final String optString = p0.optString("artifactVersion");
            final String optString2 = p0.optString("name", string3);
            j_2.e(optString2, "optString(\"name\", id)");
            final String optString3 = p0.optString("description");
            final String optString4 = p0.optString("website");
            final String optString5 = p0.optString("tag");
            return new f5.c_2(string3, optString, optString2, optString3, optString4, developerList, organization, dev, licenseSet, funding, optString5);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked JSON exceptions pass through q, which declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
