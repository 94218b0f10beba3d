/*
 * Five document kinds; Moshi reads and writes their lowercase JSON names, while DocumentListQuery
 * maps database text by the uppercase constant names.
 */
package app.document.db;

@com.squareup.moshi.JsonClass(generateAdapter = false)
public enum DocumentType {
    @com.squareup.moshi.Json(name = "technical_data_sheet")
    TECHNICAL_DATA_SHEET,

    @com.squareup.moshi.Json(name = "safety_data_sheet")
    SAFETY_DATA_SHEET,

    @com.squareup.moshi.Json(name = "brief")
    BRIEF,

    @com.squareup.moshi.Json(name = "reach")
    REACH,

    @com.squareup.moshi.Json(name = "food_contact")
    FOOD_CONTACT;
}
