/*
 * Holds one insertion-ordered LinkedHashMap, sized in advance for the expected number of entries.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shrinker's merged class in the role of dagger.internal.MapBuilder: new u_2(n) is
 * newMapBuilder(n), a is its map of contributions (put in order), which the caller hands out
 * read-only as build() does.
 */
@SuppressWarnings("rawtypes")
public final class u_2 {
	public final Map a;

	public u_2(int expectedSize) {
		// Sized so expectedSize entries fit under the default 0.75 load factor without rehashing:
		// 3 gives a capacity of 3*4/3+1 = 5.
		this.a = new LinkedHashMap(expectedSize * 4 / 3 + 1);
	}
}
