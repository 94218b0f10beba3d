package app.markets;

/**
 * The string beside each constant is separate from its Java name, so renaming a constant leaves
 * that string unchanged.
 */
@p5.o_2(generateAdapter = false)
public enum SortOrder {
    @p5.j_2(name = "first")
    FIRST,
    @p5.j_2(name = "second")
    SECOND,
    @p5.j_2(name = "none")
    NONE
}
