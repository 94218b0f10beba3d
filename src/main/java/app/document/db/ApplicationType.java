package app.document.db;

/**
 * DocumentListQuery parses the upper-case constant names, so a new constant needs a branch there
 * or reads throw.
 */
@p5.o_2(generateAdapter = false)
public enum ApplicationType {
    @p5.j_2(name = "all_applications")
    ALL_APPLICATIONS,

    @p5.j_2(name = "oil_and_gas")
    OIL_AND_GAS;
}
