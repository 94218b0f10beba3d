/*
 * Converts preference values to and from JSON with Moshi for the configured Kotlin type. Each call
 * builds a new adapter from MoshiProvider's Moshi instance. deserialize parses the stored string;
 * serialize writes into an in-memory okio Buffer and reads it back as UTF-8.
 */
package app.sync;

import c9.u_2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import com.f2prateek.rx.preferences2.Preference;

import f8.j_2;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.reflect.KClass;

import okio.Buffer;

public final class JsonConverter implements Preference.Converter<Object> {

    public final MoshiProvider moshiProvider;
    public final KClass<Object> type;

    public JsonConverter(MoshiProvider moshiProvider, KClass<Object> type) {
		this.moshiProvider = moshiProvider;
		this.type = type;
	}

	@Override
    public Object deserialize(final String value) {
        final JsonAdapter<Object> adapter = moshiProvider.moshi.adapter(u_2.q(type));
        try {
        // Unless the adapter is lenient, reading must stop at the end of the document, or the parse
        // fails.
        final Object a = adapter.fromJson(value);
        j_2.c(a);
        return a;
        } catch (final IOException e) {
            // An IOException from parsing is rethrown unchecked, so callers of deserialize see an
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String serialize(final Object value) {
		j_2.f(value, "value");
        final JsonAdapter<Object> adapter = moshiProvider.moshi.adapter(u_2.q(type));
        final Buffer sink = new Buffer();
        try {
            adapter.toJson(JsonWriter.of(sink), value);
        } catch (final IOException e) {
            // Writing into an in-memory Buffer is not expected to raise IOException, so one is
            // treated as an assertion failure.
            throw new AssertionError(e);
        }
        return sink.readUtf8();
    }
}
