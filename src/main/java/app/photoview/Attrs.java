package app.photoview;

// styleable attribute ids
public final class Attrs {
    /**
     * An id's position in this array is the index used when reading attributes.
     */
    public static final int[] styleableIds = {
        2130969926
    };
}
