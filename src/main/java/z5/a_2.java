package z5;

/** dagger.hilt.internal.GeneratedComponent, the marker of the hand-kept Hilt components. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
