/*
 * UUID conversions for stored columns: e() writes a UUID as its string and f() parses that string
 * back, each mapping null to null.
 */
package n8;

import java.util.UUID;

/**
 * The app's Room type converters as the shrinker merged them: an instance stands for one
 * converter (the UUID one or the enum one), whose conversions are these statics.
 */
public final class a0_2 {

	public a0_2(int converter) {
	}

	public static String e(UUID uuid) {
		return uuid == null ? null : uuid.toString();
	}

	public static UUID f(String value) {
		return value == null ? null : UUID.fromString(value);
	}
}
