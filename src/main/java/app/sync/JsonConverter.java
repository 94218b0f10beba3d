package app.sync;

import c9.u_2;

import f8.j_2;

import java.io.IOException;

import p5.n_2;
import p5.r_2;
import p5.s_2;

public final class JsonConverter implements q3.f_2.a_2<Object> {

    public final MoshiProvider moshiProvider;
    public final k8.b_2<Object> type;

    public JsonConverter(MoshiProvider moshiProvider, k8.b_2<Object> type) {
		this.moshiProvider = moshiProvider;
		this.type = type;
	}

	/**
	 * Parses value with an adapter looked up anew for type on every call.
	 */
	@Override
    public Object a(final String value) {
        final n_2<Object> adapter = moshiProvider.moshi.a(u_2.q(type));
        final i9.e_2 source = new i9.e_2();
        source.z0(value);
        final r_2 reader = new r_2(source);
        final Object a = adapter.a(reader);
        // Unless adapter.b() is true, reading must stop where reader.F() returns 10, or the parse
        // fails.
        if (!adapter.b() && reader.F() != 10) {
            throw new m2.a_2("JSON document was not fully consumed.");
        }
        j_2.c(a);
        return a;
    }

    /**
     * IOException becomes AssertionError, so this method throws no checked exception.
     */
    @Override
    public String b(final Object value) {
		j_2.f(value, "value");
        final n_2<Object> adapter = moshiProvider.moshi.a(u_2.q(type));
        final i9.e_2 sink = new i9.e_2();
        try {
            adapter.d(new s_2(sink), value);
        } catch (final IOException e) {
            throw new AssertionError(e);
        }
        return sink.k0();
    }
}
