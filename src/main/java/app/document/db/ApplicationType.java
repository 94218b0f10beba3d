/*
 * Two application categories, each serialized by Moshi under its lowercase snake-case JSON name.
 */
package app.document.db;

@com.squareup.moshi.JsonClass(generateAdapter = false)
public enum ApplicationType {
    @com.squareup.moshi.Json(name = "all_applications")
    ALL_APPLICATIONS,

    @com.squareup.moshi.Json(name = "oil_and_gas")
    OIL_AND_GAS;
}
