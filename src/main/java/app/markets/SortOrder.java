/*
 * Three sort choices, written and read by Moshi under the lower-case names first, second and none.
 */
package app.markets;

@com.squareup.moshi.JsonClass(generateAdapter = false)
public enum SortOrder {
    @com.squareup.moshi.Json(name = "first")
    FIRST,
    @com.squareup.moshi.Json(name = "second")
    SECOND,
    @com.squareup.moshi.Json(name = "none")
    NONE
}
