package app.sync;

import app.data.ConverterFactory;

import f8.j_2;

import p5.y_2;

public final class MoshiProvider implements ConverterFactory {
    public final y_2 moshi;

    /**
     * One instance is shared by converters; JsonConverter resolves adapters from it on every call.
     */
    public MoshiProvider(final y_2 moshi) {
        j_2.f(moshi, "moshi");
        this.moshi = moshi;
    }
}
