/*
 * Implementors supply only m; Hilt's generatedComponent() calls it and returns its result
 * unchanged.
 */
package z5;

/**
 * dagger.hilt.internal.GeneratedComponentManager, whose generatedComponent() the hand-kept Hilt
 * classes implement as m().
 */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
	Object m();

	@Override
	default Object generatedComponent() {
		return m();
	}
}
