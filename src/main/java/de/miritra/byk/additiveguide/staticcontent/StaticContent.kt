package de.miritra.byk.additiveguide.staticcontent

import com.squareup.moshi.JsonClass

/**
 * serviceAgreement defaults to null, so payloads without that key still parse.
 */
@JsonClass(generateAdapter = true)
data class StaticContent(
    val imprint: String,
    val dataPrivacyStatement: String,
    val serviceAgreement: String? = null
)
