package app.document.db;

/**
 * DocumentListQuery maps only upper-case constant names, so a new constant needs a case there or
 * reads throw.
 */
@p5.o_2(generateAdapter = false)
public enum DocumentType {
    @p5.j_2(name = "technical_data_sheet")
    TECHNICAL_DATA_SHEET,

    @p5.j_2(name = "safety_data_sheet")
    SAFETY_DATA_SHEET,

    @p5.j_2(name = "brief")
    BRIEF,

    @p5.j_2(name = "reach")
    REACH,

    @p5.j_2(name = "food_contact")
    FOOD_CONTACT;
}
