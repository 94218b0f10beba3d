package a5;

/** One step of a data class's hashCode, which the shrinker outlined. */
public final class y_2 {

	private y_2() {
	}

	public static int c(String value, int hash, int multiplier) {
		return (hash + value.hashCode()) * multiplier;
	}
}
