/*
 * Holds the shared Moshi instance that JsonConverter uses to build an adapter for each conversion.
 */
package app.sync;

import app.data.ConverterFactory;

import f8.j_2;

import com.squareup.moshi.Moshi;

public final class MoshiProvider implements ConverterFactory {
    public final Moshi moshi;

    public MoshiProvider(final Moshi moshi) {
        j_2.f(moshi, "moshi");
        this.moshi = moshi;
    }
}
