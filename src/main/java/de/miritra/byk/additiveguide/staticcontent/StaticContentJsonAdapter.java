/*
 * Converts StaticContent to and from a JSON object with the keys imprint, dataPrivacyStatement and
 * serviceAgreement. Reading requires the first two as non-null strings and treats serviceAgreement
 * as optional. When serviceAgreement was read, the plain three-argument constructor is used.
 * Otherwise the object is built through a constructor found by reflection that also takes a bit
 * mask, and that constructor is cached in constructorRef.
 */
package de.miritra.byk.additiveguide.staticcontent;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class StaticContentJsonAdapter extends JsonAdapter {
    /**
     * Filled on the first read without serviceAgreement. volatile makes a lookup done on one
     * thread visible to others; a race only repeats the lookup.
     */
    public volatile Constructor<StaticContent> constructorRef;
    /**
     * selectName returns each name's index here: 0 for imprint, 1 for dataPrivacyStatement, 2 for
     * serviceAgreement.
     */
    public final JsonReader.Options options = JsonReader.Options.of("imprint", "dataPrivacyStatement", "serviceAgreement");
    public final JsonAdapter<String> serviceAgreementAdapter;
    public final JsonAdapter<String> stringAdapter;

    public StaticContentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Both adapters are requested for String with no qualifier annotations; they differ only
        // in the property name given.
        this.stringAdapter = moshi.adapter(cls, emptySet, "imprint");
        this.serviceAgreementAdapter = moshi.adapter(String.class, emptySet, "serviceAgreement");
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        StaticContent staticContent = (StaticContent) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null StaticContent is rejected rather than written as JSON null.
        if (staticContent != null) {
            jsonWriter.beginObject();
            jsonWriter.name("imprint");
            this.stringAdapter.toJson(jsonWriter, staticContent.imprint);
            jsonWriter.name("dataPrivacyStatement");
            this.stringAdapter.toJson(jsonWriter, staticContent.dataPrivacyStatement);
            jsonWriter.name("serviceAgreement");
            this.serviceAgreementAdapter.toJson(jsonWriter, staticContent.serviceAgreement);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity of 35 is exactly the length of the fixed text appended.
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(StaticContent)");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // The mask starts with all bits set, and only reading serviceAgreement clears one. So
            // -1 means the key was absent, and -5 (-1 with the bit of value 4 cleared) means it
            // was read.
            int mask = -1;
            String imprint = null;
            String dataPrivacyStatement = null;
            String serviceAgreement = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // -1 marks a key that is not in options; the key and its value are skipped, so
                // unknown fields are ignored.
                if (selectName == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (selectName != 0) {
                    if (selectName == 1) {
                        dataPrivacyStatement = this.stringAdapter.fromJson(jsonReader);
                        // A JSON null for a required field fails at once; a missing field fails
                        // only after the whole object has been read.
                        if (dataPrivacyStatement == null) {
                            throw Util.unexpectedNull("dataPrivacyStatement", "dataPrivacyStatement", jsonReader);
                        }
                    } else if (selectName == 2) {
                        // Unlike the two required fields, a null here is accepted and still counts
                        // as read. A repeated key simply overwrites the earlier value.
                        serviceAgreement = this.serviceAgreementAdapter.fromJson(jsonReader);
                        // A cleared bit tells the default constructor that this parameter was read.
                        mask &= -5;
                    }
                } else {
                    imprint = this.stringAdapter.fromJson(jsonReader);
                    if (imprint == null) {
                        throw Util.unexpectedNull("imprint", "imprint", jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // serviceAgreement was read, so every value is known and goes straight to the
            // three-argument constructor.
            if (mask == -5) {
                if (imprint == null) {
                    throw Util.missingProperty("imprint", "imprint", jsonReader);
                } else if (dataPrivacyStatement != null) {
                    return new StaticContent(imprint, dataPrivacyStatement, serviceAgreement);
                } else {
                    throw Util.missingProperty("dataPrivacyStatement", "dataPrivacyStatement", jsonReader);
                }
            } else {
                // serviceAgreement was absent: the constructor that takes the three values, an int
                // mask and the default constructor marker is looked up once and reused.
                Constructor<StaticContent> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = StaticContent.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "StaticContent::class.jav…his.constructorRef = it }");
                }
                Object[] objArr = new Object[5];
                // In this branch the required fields are checked only after the constructor
                // lookup.
                if (imprint == null) {
                    throw Util.missingProperty("imprint", "imprint", jsonReader);
                }
                objArr[0] = imprint;
                if (dataPrivacyStatement == null) {
                    throw Util.missingProperty("dataPrivacyStatement", "dataPrivacyStatement", jsonReader);
                }
                objArr[1] = dataPrivacyStatement;
                objArr[2] = serviceAgreement;
                // The mask is always -1 here, because this branch runs only when the
                // serviceAgreement bit was never cleared.
                objArr[3] = Integer.valueOf(mask);
                objArr[4] = null;
                Object newInstance = constructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return (StaticContent) newInstance;
            }
        } catch (Throwable th) {
            // Everything thrown in the try, including IOException and reflection exceptions, is
            // rethrown as it is rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from reading and reflective construction without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
