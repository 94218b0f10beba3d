/*
 * A Runnable that picks its action by index when it runs, holding the target object for that
 * action. Only index 8 has one, and it casts target to RecyclerView. Any other index throws
 * IllegalArgumentException when run, not when built, and a target of the wrong type throws
 * ClassCastException.
 */
package androidx.appcompat.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A task the shrinker merged with others into one Runnable class, chosen by its index. The one the
 * code posts, index 8 (MarketsFragment), scrolls a list back to its first row.
 */
public final class h1_2 implements Runnable {

	private final int index;
	private final Object target;

	public h1_2(int index, Object target) {
		this.index = index;
		this.target = target;
	}

	@Override
	public void run() {
		if (index != 8) {
			throw new IllegalArgumentException("no task " + index);
		}
		((RecyclerView) target).scrollToPosition(0);
	}
}
